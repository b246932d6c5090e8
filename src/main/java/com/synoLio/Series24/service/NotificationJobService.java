/*
 * Runs as a scheduled job: it posts a NotificationEvent, shows a notification when Prefs enables
 * it, and schedules the next run.
 */
package com.synoLio.Series24.service;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.service.event.NotificationEvent;
import com.synoLio.Series24.util.Util;

import org.greenrobot.eventbus.EventBus;

public class NotificationJobService extends JobService
{
    @Override
    public boolean onStartJob(JobParameters job)
    {
        EventBus.getDefault().post(new NotificationEvent());
        if(Prefs.getBoolean(Constants.NOTIFICATION_KEY, false)) {
            String text = getString(R.string.notificationText);
            // The marker string in the text is replaced with Constants.BLOWING_KISS_FACE.
            String newText = text.replace("22113388", Constants.BLOWING_KISS_FACE);
            Util.showNotification(this, 0, getString(R.string.notificationTitle), newText);
        }
        // Reschedules on every run, shown or not, so the chain continues.
        Util.scheduleNotificationJob(this, 86400);
        // Returning false reports that no work is still running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job)
    {
        return false;
    }
}
