/*
 * Base for the Robolectric screen tests. start() launches SplashActivity with an optional intent,
 * then builds MainActivity from whatever the splash started. The helpers then tap views, press
 * back and read texts, and taps and back presses drain the main looper so posted work finishes
 * before assertions. controller and main hold the running activity; closeApp tears it down and
 * clears recorded purchases after each test.
 */
package com.synoLio.Series24;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.synoLio.Series24.activity.MainActivity;
import com.synoLio.Series24.activity.SplashActivity;

import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its launcher does and acts on the views of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1100dp")
public abstract class AppTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @After
    public void closeApp() {
        // Tests that never called start have no controller to tear down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        BillingClient.clearPurchases();
    }

    protected MainActivity start(Intent launchIntent) {
        // Tearing down any earlier activity first lets one test call start twice, as the banner
        // and notification tests do to relaunch the app.
        closeApp();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchIntent).setup().get();
        // MainActivity is built from the intent the splash screen started, so extras the splash
        // forwards, such as a notification's flag, reach it.
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        main = controller.get();
        idle();
        return main;
    }

    protected MainActivity start() {
        return start(null);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Fragment openFragment() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void click(int id) {
        click(main.findViewById(id));
    }

    protected String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected String text(int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    /** The row at a list position, scrolled into view and laid out. */
    protected View row(int listId, int position) {
        RecyclerView list = main.findViewById(listId);
        // scrollToPosition only requests a scroll. The measure and layout below run the layout
        // pass now, at the list's current size, so the holder exists and
        // findViewHolderForAdapterPosition does not return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected void clickDrawerRow(int position) {
        click(R.id.toolbar_menu);
        click(row(R.id.navigation_recycler_view, position));
    }

    protected void back() {
        main.onBackPressed();
        idle();
    }

    /** The last event that reached the analytics stand-in, as it logs it. */
    protected String lastAnalyticsEvent() {
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
        // Throws IndexOutOfBoundsException when nothing was logged under that tag.
        return events.get(events.size() - 1).msg;
    }

    protected Intent nextStartedActivity() {
        // Each call takes the intent off Robolectric's queue, so a second call returns the next
        // started intent or null.
        return shadowOf(main).getNextStartedActivity();
    }
}
