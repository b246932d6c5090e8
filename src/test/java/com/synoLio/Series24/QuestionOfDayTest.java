/*
 * Covers the question of the day page, the banner that offers its notification, and the daily
 * notification job. The page's settings dialog and the banner write the NOTIFICATION_KEY
 * preference. The job's outcome depends on it: with it off the job shows the toolbar badge, and
 * with it on it posts a notification. Dialogs are reached through the latest one Robolectric
 * recorded.
 */
package com.synoLio.Series24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series24.fragment.instance.ExamsFragment;
import com.synoLio.Series24.fragment.instance.QuestionOfDay;
import com.synoLio.Series24.model.databaseModel.Question;
import com.synoLio.Series24.service.DataStore;
import com.synoLio.Series24.service.NotificationJobService;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class QuestionOfDayTest extends AppTest {

    /**
     * Listed in answer order, so index i lines up with the question's i-th answer.
     */
    private static final int[] ANSWERS = {R.id.answer_first_text_view, R.id.answer_second_text_view,
            R.id.answer_third_text_view, R.id.answer_fourth_text_view};

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void accept(AlertDialog dialog) {
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void drawerOpensTheQuestionOfTheDayOfTheFreeExam() {
        start();
        clickDrawerRow(1);
        assertTrue(openFragment() instanceof QuestionOfDay);
        assertEquals("Question of the day", text(R.id.toolbar_caption));
        // The unread badge is hidden while the question of the day is open.
        assertEquals(View.GONE, main.findViewById(R.id.toolbar_notification_count).getVisibility());

        // Chosen by the day of the year among the five questions of the one free exam.
        Question question = DataStore.getInstance().getExam(1).getQuestions()
                .get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % 5);
        assertEquals(question.getQuestion(), text(R.id.question_text_view));
        // Every answer can be tapped in turn, and each is coloured by its own correctness, green
        // or red.
        for (int i = 0; i < 4; i++) {
            click(ANSWERS[i]);
            int colour = question.getAnswers().get(i).isCorrectAnswer() ? R.color.colorGreen : R.color.colorRed;
            assertEquals(ContextCompat.getColor(main, colour),
                    ((ColorDrawable) main.findViewById(ANSWERS[i]).getBackground()).getColor());
        }

        click(R.id.question_of_day_explanation_button);
        assertEquals(question.getExplanation(), message(dialog()));
        dialog().dismiss();

        click(R.id.toolbar_settings);
        // The positive button flips the setting; the second visit shows the new state and flips it
        // back.
        assertEquals("The daily question notification is off.", message(dialog()));
        accept(dialog());
        assertTrue(Prefs.getBoolean(Constants.NOTIFICATION_KEY, false));
        click(R.id.toolbar_settings);
        assertEquals("The daily question notification is on.", message(dialog()));
        accept(dialog());
        assertFalse(Prefs.getBoolean(Constants.NOTIFICATION_KEY, true));

        click(R.id.question_of_day_more_exams);
        assertTrue(openFragment() instanceof ExamsFragment);
    }

    @Test
    public void bannerTurnsTheNotificationOnAndStaysHidden() {
        start();
        click(R.id.question_of_the_day_holder);
        accept(dialog());
        assertTrue(Prefs.getBoolean(Constants.NOTIFICATION_KEY, false));
        assertEquals(View.GONE, main.findViewById(R.id.question_of_the_day_holder).getVisibility());
        // Accepting hides only the question banner; the subscription banner stays.
        assertEquals(View.VISIBLE, main.findViewById(R.id.promotion_holder).getVisibility());

        // A fresh launch keeps the question banner hidden, since the choice was stored in
        // preferences.
        start();
        assertEquals(View.GONE, main.findViewById(R.id.question_of_the_day_holder).getVisibility());
    }

    @Test
    public void dailyJobNotifiesWhenOnAndTheNotificationOpensTheQuestionOfTheDay() {
        start();
        clickDrawerRow(1);
        // Row 0 leaves the question of the day page, so the job below runs while the exam list is
        // shown.
        clickDrawerRow(0);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationJobService service = Robolectric.setupService(NotificationJobService.class);

        // Off: the badge comes back, nothing is posted.
        Job job = GooglePlayDriver.getScheduled(Constants.NOTIFICATION_SERVICE_TAG);
        // Starting the app has already scheduled the job under the notification tag, naming this
        // service.
        assertEquals(NotificationJobService.class.getName(), job.getService());
        // The work is done when onStartJob returns: the job is not left running.
        assertFalse(service.onStartJob(job));
        assertEquals("1", text(R.id.toolbar_notification_count));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        // Each run reschedules the job one day, 86,400 seconds, ahead.
        assertEquals(86400, GooglePlayDriver.getScheduled(Constants.NOTIFICATION_SERVICE_TAG).getTrigger().getWindowStart());

        // With the notification on, the same job posts a notification titled with the page name
        // instead.
        Prefs.putBoolean(Constants.NOTIFICATION_KEY, true);
        service.onStartJob(job);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Question of the day", shadowOf(notification).getContentTitle());

        // Relaunching from the notification's saved intent goes through the splash screen to the
        // question of the day.
        start(shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(openFragment() instanceof QuestionOfDay);
    }
}
