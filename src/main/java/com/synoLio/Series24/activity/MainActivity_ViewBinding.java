/*
 * Connects MainActivity's view fields and click handlers to the inflated layout. The constructor
 * looks up each view by id under a root view, assigns it to the matching activity field, and
 * attaches click listeners to the back, menu, share and settings views; those listeners call the
 * activity's handler methods. It keeps the clickable views in its own fields so that unbind can
 * detach their listeners later. unbind works once: it clears the target, nulls every field it set
 * and removes the four listeners.
 */
package com.synoLio.Series24.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series24.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the bindings were already
   * released.
   */
  private MainActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener after the activity field has
   * been nulled.
   */
  private View toolbarBackView;

  private View toolbarMenuView;

  private View toolbarShareView;

  private View toolbarSettingsView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type raises an exception. The quoted text names the
    // field in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarCaption = Utils.findRequiredViewAsType(source, R.id.toolbar_caption, "field 'toolbarCaption'", TextView.class);
    target.navigationRecyclerView = Utils.findRequiredViewAsType(source, R.id.navigation_recycler_view, "field 'navigationRecyclerView'", RecyclerView.class);
    target.contentHolder = Utils.findRequiredViewAsType(source, R.id.content_holder, "field 'contentHolder'", ConstraintLayout.class);
    target.toolbarQuestionProgress = Utils.findRequiredViewAsType(source, R.id.toolbar_question_progress, "field 'toolbarQuestionProgress'", TextView.class);
    // Fetched as a plain View first so the same reference serves both the typed field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'toolbarBackOnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", TextView.class);
    toolbarBackView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so one quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toolbarBackOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'navigationMenuOnClick'");
    target.toolbarMenu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'", ImageButton.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigationMenuOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_share, "field 'toolbarShare' and method 'navigationShareClick'");
    target.toolbarShare = Utils.castView(view, R.id.toolbar_share, "field 'toolbarShare'", ImageButton.class);
    toolbarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigationShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_settings, "field 'toolbarSettings' and method 'settingsOnClick'");
    target.toolbarSettings = Utils.castView(view, R.id.toolbar_settings, "field 'toolbarSettings'", TextView.class);
    toolbarSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingsOnClick();
      }
    });
    // Only display views with no click handler are bound by type alone. toolbarNotificationCount
    // is bound last, after all the clickable views.
    target.toolbarNotificationCount = Utils.findRequiredViewAsType(source, R.id.toolbar_notification_count, "field 'toolbarNotificationCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because target is cleared before the work below, a second call to unbind fails here instead
    // of dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.toolbar = null;
    target.toolbarCaption = null;
    target.navigationRecyclerView = null;
    target.contentHolder = null;
    target.toolbarQuestionProgress = null;
    target.toolbarBack = null;
    target.toolbarMenu = null;
    target.toolbarShare = null;
    target.toolbarSettings = null;
    target.toolbarNotificationCount = null;

    // Detaching the listeners drops the anonymous classes' references to the activity held by
    // these views.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    toolbarShareView.setOnClickListener(null);
    toolbarShareView = null;
    toolbarSettingsView.setOnClickListener(null);
    toolbarSettingsView = null;
  }
}
