/*
 * Connects a navigation drawer row's ViewHolder to its name label, badge count label and badge
 * container, and releases them again. The constructor finds each view by id in the source view and
 * stores it in the holder. unbind clears all three fields, and a second call throws because the
 * target is already gone.
 */
package com.synoLio.Series24.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoLio.Series24.R;

public class NavigationDrawerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavigationDrawerAdapter.ViewHolder target;

  @UiThread
  public NavigationDrawerAdapter$ViewHolder_ViewBinding(NavigationDrawerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.drawerRowName = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_row_name, "field 'drawerRowName'", TextView.class);
    target.drawerRowBadgeCount = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_row_badge_count, "field 'drawerRowBadgeCount'", TextView.class);
    // The badge is looked up as a ConstraintLayout. A view with this id of any other type makes
    // the lookup throw.
    target.drawerRowBadge = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_row_badge, "field 'drawerRowBadge'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationDrawerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerRowName = null;
    target.drawerRowBadgeCount = null;
    target.drawerRowBadge = null;
  }
}
