/*
 * Tests the exam list that MainActivity shows, using start, text, row and main inherited from
 * AppTest. The first test checks a first start: the bundled exams' order, a description, three
 * prices, and a badge of 1 on both the toolbar and the navigation drawer's second row. The second
 * test edits the exam JSON kept in Prefs to show that later starts read it. It then sets the
 * stored data version to 0 to show that the bundled file replaces the edit.
 */
package com.synoLio.Series24;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;

public class StartTest extends AppTest {

    private String examName(int position) {
        // Only names are trimmed, and the other cells are compared exactly as shown.
        return text(row(R.id.exams_recycler_view, position), R.id.row_exams_name).trim();
    }

    @Test
    public void showsTheBundledExamsInOrderWithTheFirstStartBadge() {
        start();
        assertEquals("Exams", text(R.id.toolbar_caption));

        // The wrong-questions exam first, the free exam second, the first five Series 24 exams in
        // numeric order, then the others by name.
        String[] names = {"Questions I got wrong", "General Free Exam", "Series 24 Exam 1", "Series 24 Exam 2",
                "Series 24 Exam 3", "Series 24 Exam 4", "Series 24 Exam 5", "Broker Dealer Activities 1 Exam",
                "Trading And Market Making 1 Exam"};
        // The adapter's item count includes rows that are not laid out, unlike the RecyclerView's
        // child count.
        assertEquals(names.length, ((RecyclerView) main.findViewById(R.id.exams_recycler_view)).getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], examName(i));
        }
        View freeExam = row(R.id.exams_recycler_view, 1);
        assertEquals("This exam has 5 questions", text(freeExam, R.id.row_exams_description));
        assertEquals("Free", text(freeExam, R.id.row_exams_price));
        // Row 2 is Series 24 Exam 1 at $4.99, and row 7 is Broker Dealer Activities 1 Exam at
        // $2.99.
        assertEquals("$4.99", text(row(R.id.exams_recycler_view, 2), R.id.row_exams_price));
        assertEquals("$2.99", text(row(R.id.exams_recycler_view, 7), R.id.row_exams_price));

        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_notification_count).getVisibility());
        assertEquals("1", text(R.id.toolbar_notification_count));
        // The drawer row must repeat the toolbar's count.
        assertEquals("1", text(row(R.id.navigation_recycler_view, 1), R.id.navigation_drawer_row_badge_count));
    }

    @Test
    public void laterStartsReadTheStoredExamsUntilTheDataVersionChanges() {
        start();
        // This is null unless the first start stored the exam data, and replace would then throw a
        // NullPointerException.
        String stored = Prefs.getString(Constants.DATABASE_KEY, null);
        Prefs.putString(Constants.DATABASE_KEY, stored.replace("General Free Exam", "General Free Exam (stored)"));
        // The edited name showing up proves this start read Prefs and not the bundled file.
        start();
        assertEquals("General Free Exam (stored)", examName(1));

        // Stored data of another version than the bundled file's is thrown away and reloaded.
        Prefs.putInt(Constants.DATABASE_JSON_LAST_VERSION, 0);
        start();
        // The original name returns because the reload dropped the stored edit.
        assertEquals("General Free Exam", examName(1));
    }
}
