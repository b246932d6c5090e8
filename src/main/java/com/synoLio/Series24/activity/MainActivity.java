/*
 * Hosts the app's single main screen: a left navigation drawer, a toolbar whose buttons and badges
 * change with the shown content, and a content area that fragments fill through FragmentOrganizer.
 * Fields are bound to views in onCreate, which also creates the organizer and the BillingManager
 * and registers the activity on the default EventBus before anything is posted. Fragments then
 * call the public toolbar and purchase methods on this activity. EventBus delivers notification
 * and restore-purchase events here. onDestroy releases the organizer and billing client and
 * unregisters from the bus.
 */
package com.synoLio.Series24.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.adapter.NavigationDrawerAdapter;
import com.synoLio.Series24.fragment.FragmentEvent;
import com.synoLio.Series24.fragment.FragmentOrganizer;
import com.synoLio.Series24.fragment.instance.ExamResultFragment;
import com.synoLio.Series24.service.AnalyticSingleton;
import com.synoLio.Series24.service.BillingManager;
import com.synoLio.Series24.service.event.NotificationEvent;
import com.synoLio.Series24.service.event.RestorePurchaseEvent;
import com.synoLio.Series24.util.DividerItemDecoration;
import com.synoLio.Series24.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_caption)
    TextView toolbarCaption;
    @BindView(R.id.navigation_recycler_view)
    RecyclerView navigationRecyclerView;
    @BindView(R.id.content_holder)
    ConstraintLayout contentHolder;
    @BindView(R.id.toolbar_question_progress)
    TextView toolbarQuestionProgress;
    @BindView(R.id.toolbar_back)
    TextView toolbarBack;
    @BindView(R.id.toolbar_menu)
    ImageButton toolbarMenu;
    @BindView(R.id.toolbar_share)
    ImageButton toolbarShare;
    @BindView(R.id.toolbar_settings)
    TextView toolbarSettings;
    @BindView(R.id.toolbar_notification_count)
    TextView toolbarNotificationCount;
    /**
     * Created in initNavigationDrawer; setToolbarNotificationCount and
     * removeToolbarNotificationCount dereference it, so they must not run before that.
     */
    NavigationDrawerAdapter navigationDrawerAdapter;
    FragmentOrganizer fragmentOrganizer;
    BillingManager billingManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding comes before the EventBus registration and the later posts, so any event
        // delivered here already finds the view fields set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        fragmentOrganizer = new FragmentOrganizer(getSupportFragmentManager());
        initNavigationDrawer();
        billingManager = new BillingManager(this);
        setNotificationService();
        Intent intent = getIntent();
        // Only an intent whose extras hold NOTIFICATION_PRESSED set to true opens the question of
        // the day; a missing intent, missing extras or an absent key are all treated as false.
        if (intent != null && intent.getExtras() != null && intent.getExtras().getBoolean(Constants.NOTIFICATION_PRESSED) == true) {
            EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.QUESTION_OF_DAY));
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_OPENED_QUESTION_OF_THE_DAY_FROM_NOTIFICATION, this);
        }
    }

    void initNavigationDrawer() {
        //shift contentHolder along with the opening drawer
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // slideOffset runs from 0 (closed) to 1 (open), so the content moves by the same
                // share of the drawer's width: a 300 px drawer at offset 0.5 puts the content at x
                // = 150.
                float offsetWidth = navigationRecyclerView.getWidth();
                contentHolder.setX(offsetWidth * slideOffset);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        navigationRecyclerView.setLayoutManager(linearLayoutManager);
        navigationRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider));
        // The adapter gets the DrawerLayout as well as the context.
        navigationDrawerAdapter = new NavigationDrawerAdapter(this, drawerLayout);
        navigationRecyclerView.setAdapter(navigationDrawerAdapter);
        // The flag defaults to true when it has never been stored, so the badge with a count of 1
        // appears only on the first launch; writing false afterwards stops it from returning.
        if (Prefs.getBoolean(Constants.FIRST_TIME_IN_APP, true) == true) {
            setToolbarNotificationCount(1);
            Prefs.putBoolean(Constants.FIRST_TIME_IN_APP, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.toolbar_menu)
    public void navigationMenuOnClick() {
        // The toolbar menu button toggles the drawer, so a second tap closes what the first one
        // opened.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @OnClick(R.id.toolbar_back)
    public void toolbarBackOnClick() {
        onBackPressed();
    }

    @OnClick(R.id.toolbar_share)
    public void navigationShareClick() {
        // The text placeholder is replaced with Constants.TWO_HEARTS, and the store URL prefix
        // plus this app's package name are appended after a space.
        Util.showShareDialog(this, getString(R.string.shareAppText).replace("22113355", Constants.TWO_HEARTS) + " " + Constants.GOOGLE_PLAY_STORE_URL_PREFIX + getPackageName());
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_SHARE_APP_ICON, this);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: close an open drawer first, then leave an exam result for the
        // exam list, then let the organizer go back; the exit dialog shows only when the organizer
        // reports that it had nothing to go back to.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (fragmentOrganizer.getOpenFragment() instanceof ExamResultFragment) {
            EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.EXAMS));
        } else if (!fragmentOrganizer.handleBackNavigation()) {
            Util.showExitDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases fragment and billing resources before the superclass teardown. Unregistering
        // comes last, so events may still arrive during super.onDestroy.
        fragmentOrganizer.freeUpResources();
        billingManager.destroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setToolbarCaption(String caption) {
        toolbarCaption.setText(caption);
        // setToolbarForExam writes the caption again and restores the normal toolbar: progress
        // cleared and hidden, back hidden, menu and share visible.
        setToolbarForExam(false, caption, "");
    }

    public void setToolbarForExam(boolean forExams, String caption, String questionProgress) {
        if (forExams) {
            // An empty progress string keeps the text that was already shown instead of blanking
            // it.
            if (!questionProgress.isEmpty()) {
                toolbarQuestionProgress.setText(questionProgress);
            }
            toolbarBack.setVisibility(View.VISIBLE);
            toolbarMenu.setVisibility(View.GONE);
            toolbarCaption.setText(caption);
            toolbarShare.setVisibility(View.GONE);
            toolbarQuestionProgress.setVisibility(View.VISIBLE);
        } else {
            toolbarQuestionProgress.setText("");
            toolbarBack.setVisibility(View.GONE);
            toolbarMenu.setVisibility(View.VISIBLE);
            toolbarCaption.setText(caption);
            toolbarShare.setVisibility(View.VISIBLE);
            toolbarQuestionProgress.setVisibility(View.GONE);
        }

        // Both branches hide the settings button. Only setToolbarQuestionOfDay makes it visible.
        toolbarSettings.setVisibility(View.GONE);
    }

    public void updateToolbarProgress(String questionProgress) {
        toolbarQuestionProgress.setText(questionProgress);
    }

    /**
     * Unlike setToolbarForExam, this leaves the progress text as it is and only hides it.
     */
    public void setToolbarQuestionOfDay(String caption) {
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarShare.setVisibility(View.GONE);
        toolbarSettings.setVisibility(View.VISIBLE);
        toolbarCaption.setText(caption);
        toolbarBack.setVisibility(View.GONE);
        toolbarQuestionProgress.setVisibility(View.GONE);
    }

    public void setToolbarNotificationCount(int notificationCount) {
        toolbarNotificationCount.setVisibility(View.VISIBLE);
        // The count is turned into text by string concatenation, so 1 shows as "1". The badge is
        // also set in the drawer, and the stored flag is saved.
        toolbarNotificationCount.setText(notificationCount + "");
        navigationDrawerAdapter.setNotificationCount(true, notificationCount);
        Prefs.putBoolean(Constants.SHOW_NOTIFICATION_ICON, true);

    }

    /**
     * Hides the badge, clears the drawer count and stores false, undoing every change made by
     * setToolbarNotificationCount.
     */
    public void removeToolbarNotificationCount() {
        toolbarNotificationCount.setVisibility(View.GONE);
        navigationDrawerAdapter.setNotificationCount(false, 0);
        Prefs.putBoolean(Constants.SHOW_NOTIFICATION_ICON, false);

    }

    /**
     * Changes only the toolbar badge's visibility. The drawer count and the stored
     * SHOW_NOTIFICATION_ICON flag stay as they are.
     */
    public void showNotificationOnBurgerIcon(boolean show) {
        if (show == true) {
            toolbarNotificationCount.setVisibility(View.VISIBLE);
        } else {
            toolbarNotificationCount.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.toolbar_settings)
    public void settingsOnClick() {
        Util.showSettingsDialog(this);
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_QUESTION_OF_THE_DAY_SETTINGS, this);

    }

    public void purchase(String sku, String productType) {
        billingManager.startPurchaseFlow(sku, productType);
    }

    public void getAllInAppsPurchased() {
        billingManager.getAllPurchased(BillingClient.SkuType.INAPP);
    }

    public void getAllSubscriptionsPurchased() {
        billingManager.getAllPurchased(BillingClient.SkuType.SUBS);
    }

    /**
     * MAIN thread mode lets this subscriber touch views even when the event is posted from a
     * background thread. Each event resets the badge to 1 instead of adding to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(NotificationEvent event) {
        setToolbarNotificationCount(1);
    }

    private void setNotificationService() {
        // Converts the millisecond delay to whole seconds by truncating: 90500 ms becomes 90.
        int seconds = (int) (Util.getTimeUntilNextNotification() / 1000);
        Util.scheduleNotificationJob(this, seconds);
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onRestorePurchase(RestorePurchaseEvent event) {
        billingManager.onRestorePurchase();
    }

    @Override
    protected void onResume() {
        // Subscription purchases are queried again on every resume, not only at creation.
        super.onResume();
        getAllSubscriptionsPurchased();
    }
}
