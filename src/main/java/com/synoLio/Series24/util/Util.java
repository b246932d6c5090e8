/*
 * Static helpers used by the app's screens: they read a bundled text asset, fire share, mail,
 * browser and store intents, and build the app's dialogs on a caller's Activity. The daily
 * question notification runs through the NOTIFICATION_KEY preference. The offer and settings
 * dialogs write it. getTimeUntilNextNotification and scheduleNotificationJob decide when
 * NotificationJobService runs next. showNotification posts the notification, whose tap reopens the
 * app through SplashActivity. showPromotionDialog needs its Activity to be a MainActivity.
 */
package com.synoLio.Series24.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.android.billingclient.api.BillingClient;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;
import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.Series24Application;
import com.synoLio.Series24.activity.MainActivity;
import com.synoLio.Series24.activity.SplashActivity;
import com.synoLio.Series24.service.AnalyticSingleton;
import com.synoLio.Series24.service.NotificationJobService;
import com.synoLio.Series24.service.event.DisableBannersEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialogs, mail, share and store intents, the bundled data file, and the daily question
 * notification with its schedule.
 */
public class Util {

    /**
     * The text of a file in the app's assets, or null when it can't be read.
     */
    public static String loadJSONFromAsset(String name) {
        // try-with-resources closes the asset stream on both the return path and the IOException
        // path; a missing asset also ends in the catch and yields null.
        try (InputStream inputStream = Series24Application.getInstance().getAssets().open(name)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                text.write(buffer, 0, read);
            }
            // Bytes are gathered first and decoded once, so a multi-byte UTF-8 character split
            // across two 8192-byte reads still decodes whole.
            return text.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static void showShareDialog(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser with no title makes the system offer the list of targets each time; tests read
        // the wrapped intent back from the chooser's EXTRA_INTENT.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void showExitDialog(final Activity activity) {
        // Only Yes finishes the activity; No has a null listener, so it just dismisses the dialog
        // and the app stays open.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exitDialogText)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public static void openMailComposer(Activity activity, String subject) {
        // ACTION_SENDTO with a mailto URI limits the handlers to mail apps; the address comes from
        // the contactEmail string and the subject from the caller, such as "Feedback".
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contactEmail)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void openTermsAndCondition(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.termsAndConditionsUrl))));
    }

    /**
     * Opens this app's page in the store app, or in a browser when no store app takes it.
     */
    public static void openAppInPlayStore(Activity activity) {
        try {
            // The market-scheme URI opens the store app directly; when no app handles it,
            // startActivity throws ActivityNotFoundException and the web URL below is tried
            // instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.GOOGLE_PLAY_STORE_MARKET_URL_PREFIX + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.GOOGLE_PLAY_STORE_URL_PREFIX + activity.getPackageName())));
        }
    }

    public static void showExplanationDialog(Activity activity, String explanation) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.explanationTitle)
                .setMessage(explanation)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Fills the full-screen dialog with the subscription offer; the caller dismisses it once the
     * subscription is bought.
     */
    public static void showPromotionDialog(final Activity activity, final Dialog dialog) {
        // The layout is set on every call, so the lookups below find the buttons of this layout
        // and not whatever the dialog showed before.
        dialog.setContentView(R.layout.dialog_promotion);
        // Subscribe starts the subscription purchase on the activity, which must be a MainActivity
        // or the cast fails on tap; the dialog is not dismissed here, so a cancelled purchase
        // leaves the offer on screen.
        dialog.findViewById(R.id.promotion_subscribe_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).purchase(Constants.getSubscriptionProductId(), BillingClient.SkuType.SUBS);
                AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_SUBSCRIPTION_ACTIVATION_BUTTON, activity);
            }
        });
        dialog.findViewById(R.id.promotion_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AnalyticSingleton.getInstance().logEvent(Constants.EVENT_REMOVED_SUBSCRIPTION_VIEW, activity);
            }
        });
        dialog.show();
    }

    /**
     * Offers the daily question notification; accepting turns it on and hides the banners.
     */
    public static void showQuestionOfTheDayDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notificationTitle)
                .setMessage(R.string.questionOfTheDayDialogText)
                .setPositiveButton(R.string.turnOn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both flags go to preferences before the event is posted, so the banner
                        // stays hidden after a relaunch as well as on the current screen; the
                        // first flag is the same switch the settings dialog flips.
                        Prefs.putBoolean(Constants.NOTIFICATION_KEY, true);
                        Prefs.putBoolean(Constants.NOTIFICATION_FROM_BANNER_DISABLED, true);
                        EventBus.getDefault().post(new DisableBannersEvent());
                        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_QUESTION_OF_THE_DAY_ACTIVATION_BUTTON, activity);
                    }
                })
                .setNegativeButton(R.string.notNow, null)
                .show();
    }

    /**
     * Shows whether the daily question notification is on, and turns it the other way.
     */
    public static void showSettingsDialog(final Activity activity) {
        // Read once when the dialog is built: the message, the button label and the value later
        // written on tap all come from this snapshot.
        final boolean notificationOn = Prefs.getBoolean(Constants.NOTIFICATION_KEY, false);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notificationTitle)
                .setMessage(notificationOn ? R.string.notificationIsOn : R.string.notificationIsOff)
                .setPositiveButton(notificationOn ? R.string.turnOff : R.string.turnOn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Writes the opposite of what the dialog showed, not of the value stored
                        // now. If the dialog showed off, tapping Turn on stores true.
                        Prefs.putBoolean(Constants.NOTIFICATION_KEY, !notificationOn);
                        AnalyticSingleton.getInstance().logEvent(notificationOn
                                ? Constants.EVENT_TURN_OFF_APP_LEVEL_QUESTION_OF_THE_DAY_NOTIFICATION_FROM_SETTINGS_SCREEN
                                : Constants.EVENT_TURN_ON_APP_LEVEL_QUESTION_OF_THE_DAY_NOTIFICATION_FROM_SETTINGS_SCREEN, activity);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Milliseconds until the next NOTIFICATION_TIME_DAY o'clock: today if it is still ahead, else
     * tomorrow.
     */
    public static long getTimeUntilNextNotification() {
        // Now is read once and used both as the base date and in the subtraction, so the result
        // refers to a single instant.
        long now = System.currentTimeMillis();
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(now);
        next.set(Calendar.HOUR_OF_DAY, Constants.NOTIFICATION_TIME_DAY);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // <= rather than < means that at exactly the hour, to the millisecond, the next one is
        // tomorrow. The result is therefore never zero; it lies in (0, one day], for example
        // 86,400,000 ms at that instant on a day of normal length.
        if (next.getTimeInMillis() <= now) {
            // Adding a calendar day keeps the wall-clock hour, so across a daylight-saving change
            // the gap can be an hour more or less than 24 hours.
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTimeInMillis() - now;
    }

    /**
     * Runs NotificationJobService once, within a minute after the given number of seconds, in
     * place of the job already scheduled.
     */
    public static void scheduleNotificationJob(Context context, int seconds) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        // The fixed tag together with setReplaceCurrent keeps one pending job, and a new call
        // replaces the earlier schedule. The window runs from seconds to seconds + 60, so 86400
        // means a run between one day and one day plus a minute from now.
        Job job = dispatcher.newJobBuilder()
                .setService(NotificationJobService.class)
                .setTag(Constants.NOTIFICATION_SERVICE_TAG)
                .setTrigger(Trigger.executionWindow(seconds, seconds + 60))
                .setReplaceCurrent(true)
                .build();
        dispatcher.schedule(job);
    }

    /**
     * Posts a notification whose tap opens the app at the question of the day.
     */
    public static void showNotification(Context context, int id, String title, String text) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 on. Creating one that already exists does not add a
        // second, so this can run before every notification. The channel's visible name is the
        // title passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(Constants.OREO_NOTIFICATION_CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(Constants.NOTIFICATION_PRESSED, true);
        // The id doubles as the request code, so notifications with different ids get separate
        // PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        // FLAG_IMMUTABLE states the mutability that newer Android versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Posting again with an id that is already shown replaces that notification; setAutoCancel
        // removes it once tapped.
        notificationManager.notify(id, new NotificationCompat.Builder(context, Constants.OREO_NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
