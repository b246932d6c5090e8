package com.synoLio.Series24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.synoLio.Series24.fragment.instance.ExamResultFragment;
import com.synoLio.Series24.fragment.instance.ExamsFragment;
import com.synoLio.Series24.fragment.instance.QuestionFragment;

import org.junit.Test;

public class ExamTest extends AppTest {

    private static final int FREE_EXAM_ROW = 1;

    private View question(int position) {
        return row(R.id.question_recycler_view, position);
    }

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
        for (int i = 0; i < 4; i++) {
            click(R.id.question_next_text_view);
        }
        assertEquals("5/5", text(R.id.toolbar_question_progress));
        assertEquals(View.GONE, main.findViewById(R.id.question_next_text_view).getVisibility());
        click(R.id.question_done_text_view);

        assertTrue(openFragment() instanceof ExamResultFragment);
        assertEquals("Keep practising!", text(R.id.result_caption));
        assertEquals("Your grade: 20", text(R.id.result_grade));
        assertEquals("You answered 1 questions right out of 5 !", text(R.id.result_answered_questions));
    }
}
