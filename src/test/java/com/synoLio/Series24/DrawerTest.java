/*
 * Drives the navigation drawer rows, the toolbar share button and the back press on the exam list.
 * Each test checks which fragment and toolbar caption result and which intents leave the app.
 * Drawer rows are addressed by position: 2 is About us, 3 the author page, 4 a feedback mail and 5
 * For schools. Mail intents are checked inside the chooser that wraps them, and the expected texts
 * come from the test build's string resources.
 */
package com.synoLio.Series24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.synoLio.Series24.fragment.instance.AboutAuthorFragment;
import com.synoLio.Series24.fragment.instance.AboutUsFragment;
import com.synoLio.Series24.fragment.instance.ExamsFragment;
import com.synoLio.Series24.fragment.instance.SchoolFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DrawerTest extends AppTest {

    /** The mail the last chooser wraps, checked to go to the contact address. */
    private Intent mail() {
        // Consumes the next started intent, so each call must follow exactly one mail action.
        Intent mail = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        return mail;
    }

    @Test
    public void aboutUsMailsFeedbackAndOpensTheTermsThenBackReturnsToTheExams() {
        start();
        clickDrawerRow(2);
        assertTrue(openFragment() instanceof AboutUsFragment);
        assertEquals("About us", text(R.id.toolbar_caption));
        click(R.id.about_us_feedback_button);
        assertEquals("Feedback", mail().getStringExtra(Intent.EXTRA_SUBJECT));
        click(R.id.about_us_terms_title);
        Intent terms = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://example.com/terms", terms.getDataString());

        // Back from a drawer page returns to the exam list instead of asking to leave.
        back();
        assertTrue(openFragment() instanceof ExamsFragment);
        assertEquals("Exams", text(R.id.toolbar_caption));
    }

    @Test
    public void authorSchoolsAndFeedbackRows() {
        start();
        clickDrawerRow(3);
        assertTrue(openFragment() instanceof AboutAuthorFragment);
        assertEquals("About the author", text(R.id.toolbar_caption));

        clickDrawerRow(5);
        assertTrue(openFragment() instanceof SchoolFragment);
        assertEquals("For schools", text(R.id.toolbar_caption));
        click(R.id.school_email_button);
        assertEquals("For schools", mail().getStringExtra(Intent.EXTRA_SUBJECT));

        // The feedback row sends mail without changing pages: the schools page is still open
        // afterwards.
        clickDrawerRow(4);
        assertEquals("Feedback", mail().getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(openFragment() instanceof SchoolFragment);
    }

    @Test
    public void toolbarShareOffersTheStoreLink() {
        start();
        click(R.id.toolbar_share);
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must end with the store web link built from the package name and must
        // not contain the checked number.
        assertTrue(text, text.endsWith(" https://play.google.com/store/apps/details?id=com.synoLio.Series24"));
        assertFalse(text, text.contains("22113355"));
    }

    @Test
    public void backOnTheExamListAsksBeforeLeaving() {
        start();
        back();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to leave the app?", text(dialog.getWindow().getDecorView(), android.R.id.message));
        // Showing the dialog alone does not close the screen; only Yes makes the activity finish.
        assertFalse(main.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
