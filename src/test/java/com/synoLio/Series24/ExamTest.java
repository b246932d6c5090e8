/*
 * Takes exams through the question pager to the result screen and checks grading, answer colours,
 * the rating prompt, the wrong-answer exam and per-exam reset. Row 0 of the exam list is the
 * wrong-answer exam, and row 1 is the five-question free exam, which is exam 1 in DataStore.
 * Grades are the percentage answered right, so 1 of 5 gives 20. answerAndFinish walks the pager
 * one question at a time and reads each page through row(), which lays the question list out at
 * that position.
 */
package com.synoLio.Series24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.synoLio.Series24.fragment.instance.ExamResultFragment;
import com.synoLio.Series24.fragment.instance.ExamsFragment;
import com.synoLio.Series24.fragment.instance.QuestionFragment;
import com.synoLio.Series24.fragment.instance.WrongQuestionsFragment;
import com.synoLio.Series24.service.DataStore;

import org.junit.Test;

public class ExamTest extends AppTest {

    private static final int FREE_EXAM_ROW = 1;

    private View question(int position) {
        return row(R.id.question_recycler_view, position);
    }

    /**
     * Assumes the answer view's background is a plain ColorDrawable; the cast fails otherwise.
     */
    private int background(View view, int id) {
        return ((ColorDrawable) view.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void takesAnExamToItsResult() {
        start();
        click(row(R.id.exams_recycler_view, FREE_EXAM_ROW));
        assertTrue(openFragment() instanceof QuestionFragment);
        assertEquals("General Free Exam", text(R.id.toolbar_caption));
        assertEquals("1/5", text(R.id.toolbar_question_progress));

        View first = question(0);
        click(first.findViewById(R.id.answer_second_text_view));
        click(first.findViewById(R.id.answer_first_text_view));
        assertEquals(ContextCompat.getColor(main, R.color.colorRed), background(first, R.id.answer_second_text_view));
        assertEquals(ContextCompat.getColor(main, R.color.colorGreen), background(first, R.id.answer_first_text_view));

        click(R.id.question_next_text_view);
        assertEquals("2/5", text(R.id.toolbar_question_progress));
        click(question(1).findViewById(R.id.answer_second_text_view));
        click(R.id.question_previous_text_view);
        assertEquals("1/5", text(R.id.toolbar_question_progress));
        // Starting back on 1/5, four steps reach the last question, where next is hidden and done
        // is used instead.
        for (int i = 0; i < 4; i++) {
            click(R.id.question_next_text_view);
        }
        assertEquals("5/5", text(R.id.toolbar_question_progress));
        assertEquals(View.GONE, main.findViewById(R.id.question_next_text_view).getVisibility());
        // Only one of the five questions counts as right, so the grade is 1/5 × 100 = 20, which is
        // below the 75 that earns Great job!.
        click(R.id.question_done_text_view);

        assertTrue(openFragment() instanceof ExamResultFragment);
        assertEquals("Keep practising!", text(R.id.result_caption));
        assertEquals("Your grade: 20", text(R.id.result_grade));
        assertEquals("You answered 1 questions right out of 5 !", text(R.id.result_answered_questions));
    }

    /** Answers each question of the open exam with the given answer view, then taps done. */
    private void answerAndFinish(int... answerIds) {
        for (int i = 0; i < answerIds.length; i++) {
            // The first question is already on screen, so next is tapped only between answers.
            if (i > 0) {
                click(R.id.question_next_text_view);
            }
            // 0 leaves a question unanswered, and it is not counted right: two answers out of five
            // give 40 further down.
            if (answerIds[i] != 0) {
                click(question(i).findViewById(answerIds[i]));
            }
        }
        click(R.id.question_done_text_view);
    }

    @Test
    public void resultCaptionIsGoodFromSeventyFivePercent() {
        start();
        // Dropping the fifth question leaves four, so three right answers give 3/4 × 100 = 75.
        DataStore.getInstance().getExam(1).getQuestions().remove(4);
        click(row(R.id.exams_recycler_view, FREE_EXAM_ROW));
        answerAndFinish(R.id.answer_first_text_view, R.id.answer_second_text_view, R.id.answer_third_text_view,
                R.id.answer_first_text_view);
        assertEquals("Great job!", text(R.id.result_caption));
        assertEquals("Your grade: 75", text(R.id.result_grade));
    }

    @Test
    public void ratingPromptLeadsToTheStoreOrToFeedback() {
        start();
        click(row(R.id.exams_recycler_view, FREE_EXAM_ROW));
        // Skipping every question still reaches the result screen, where the rating prompt
        // appears.
        answerAndFinish(0, 0, 0, 0, 0);
        assertEquals("Enjoying the app?", text(R.id.rate_store_caption));
        click(R.id.store_positive_button);
        assertEquals("How about a rating in the store then?", text(R.id.rate_store_caption));
        click(R.id.store_positive_button);
        assertEquals(View.VISIBLE, main.findViewById(R.id.go_to_store_button).getVisibility());
        click(R.id.go_to_store_button);
        assertEquals("market://details?id=com.synoLio.Series24", nextStartedActivity().getDataString());

        // Back from the result screen returns to the exam list, so the same exam can be taken
        // again for the No branch.
        back();
        assertTrue(openFragment() instanceof ExamsFragment);
        click(row(R.id.exams_recycler_view, FREE_EXAM_ROW));
        answerAndFinish(0, 0, 0, 0, 0);
        click(R.id.store_negative_button);
        assertEquals("Would you mind giving us feedback?", text(R.id.rate_store_caption));
        click(R.id.store_positive_button);
        // Agreeing to give feedback hides the whole prompt and opens a mail chooser.
        assertEquals(View.GONE, main.findViewById(R.id.result_store_layout_holder).getVisibility());
        Intent mail = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // The analytics event name is cleaned of punctuation and cut to 39 characters; the
        // parameter keeps the text as it was.
        String event = lastAnalyticsEvent();
        assertTrue(event.startsWith("Clicked_Would_you_mind_giving_us_feedba "));
        assertTrue(event.contains("eventName=Clicked Would you mind giving us feedback?->Ok, sure'"));
    }

    @Test
    public void wrongAnswersGatherInTheFirstExamUntilPractisedRight() {
        start();
        click(row(R.id.exams_recycler_view, 0));
        assertTrue(openFragment() instanceof WrongQuestionsFragment);
        assertEquals("Questions I got wrong", text(R.id.toolbar_caption));

        back();
        click(row(R.id.exams_recycler_view, FREE_EXAM_ROW));
        // The fourth answer to the first question is wrong, so leaving the exam puts that question
        // into the wrong-answer exam, whose row then counts 1.
        click(question(0).findViewById(R.id.answer_fourth_text_view));
        back();
        assertEquals("This exam has 1 questions", text(row(R.id.exams_recycler_view, 0), R.id.row_exams_description));

        click(row(R.id.exams_recycler_view, 0));
        assertEquals("Questions I got wrong", text(R.id.toolbar_caption));
        // The wrong-answer exam shows the very question missed in the free exam.
        assertEquals(text(question(0), R.id.question_text_view), DataStore.getInstance().getExam(1).getQuestions().get(0).getQuestion());
        click(question(0).findViewById(R.id.answer_first_text_view));
        // The app goes to the background and comes back before the exam is done.
        controller.pause().stop().restart().resume();
        idle();
        // The answer given before the app went to the background survives, so done scores 1 of 1.
        click(R.id.question_done_text_view);
        assertEquals("Well done!", text(R.id.result_caption));
        assertEquals("You answered 1 questions right out of 1 !", text(R.id.result_answered_questions));
        back();
        // Answering it right removes it from the wrong-answer exam.
        assertEquals("This exam has 0 questions", text(row(R.id.exams_recycler_view, 0), R.id.row_exams_description));
    }

    @Test
    public void answersCountAndResetOnlyWithinTheirOwnExam() {
        start();
        // Owning the first paid exam lets its row open; its first question is answered and left in
        // progress.
        BillingClient.recordPurchase(BillingClient.SkuType.INAPP, PurchaseTest.FIRST_PAID_SKU);
        click(row(R.id.exams_recycler_view, PurchaseTest.FIRST_PAID_ROW));
        click(question(0).findViewById(R.id.answer_first_text_view));
        back();
        click(row(R.id.exams_recycler_view, FREE_EXAM_ROW));
        answerAndFinish(R.id.answer_first_text_view, R.id.answer_second_text_view, 0, 0, 0);
        assertEquals("Your grade: 40", text(R.id.result_grade));
        back();

        // Resetting the free exam leaves the paid exam's saved answer alone: its first answer is
        // still green, and adding the second right answer gives 2 of 2 = 100.
        click(row(R.id.exams_recycler_view, FREE_EXAM_ROW).findViewById(R.id.row_exams_reset));
        click(row(R.id.exams_recycler_view, PurchaseTest.FIRST_PAID_ROW));
        assertEquals(ContextCompat.getColor(main, R.color.colorGreen), background(question(0), R.id.answer_first_text_view));
        // 0 keeps the saved answer to the first question; only the second is tapped.
        answerAndFinish(0, R.id.answer_second_text_view);
        assertEquals("Your grade: 100", text(R.id.result_grade));
        assertEquals("You answered 2 questions right out of 2 !", text(R.id.result_answered_questions));
    }

    @Test
    public void resetClearsAnExamInProgress() {
        start();
        click(row(R.id.exams_recycler_view, FREE_EXAM_ROW));
        click(question(0).findViewById(R.id.answer_first_text_view));
        back();
        View freeExam = row(R.id.exams_recycler_view, FREE_EXAM_ROW);
        assertEquals("General Free Exam In Progress", text(freeExam, R.id.row_exams_name));
        // Reset clears the progress flag and drops the In Progress suffix, while the name keeps
        // its trailing space; it also hides the reset button.
        click(freeExam.findViewById(R.id.row_exams_reset));
        freeExam = row(R.id.exams_recycler_view, FREE_EXAM_ROW);
        assertEquals("General Free Exam ", text(freeExam, R.id.row_exams_name));
        assertEquals(View.GONE, freeExam.findViewById(R.id.row_exams_reset).getVisibility());
        assertFalse(DataStore.getInstance().isExamInProgress(1));
    }
}
