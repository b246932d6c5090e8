/*
 * The constructor fills QuestionOfDay's question view and answer list from the layout, then
 * attaches debounced listeners that call the fragment's handlers. unbind clears those fields,
 * removes each listener through the views kept here, and clears target, so a second unbind throws.
 * The four answer views share one handler that is given the clicked view, and the fragment tells
 * the answers apart by position.
 */
package com.synoLio.Series24.fragment.instance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series24.R;

/**
 * Binds the question and the four answer views of QuestionOfDay and its click handlers, and
 * clears them again on unbind.
 */
public class QuestionOfDay_ViewBinding implements Unbinder {
    private QuestionOfDay target;

    /**
     * A copy of the answer views, so unbind can reach them after target.answerTextViews has been
     * set to null.
     */
    private View[] answerViews;

    private View explanationView;

    private View moreExamsView;

    public QuestionOfDay_ViewBinding(final QuestionOfDay target, View source) {
        this.target = target;

        View view;
        target.questionTextView = Utils.findRequiredViewAsType(source, R.id.question_text_view, "field 'questionTextView'", TextView.class);
        // The list keeps the order given, first to fourth; each lookup is required, so none of the
        // four entries is dropped as null.
        target.answerTextViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.answer_first_text_view, "field 'answerTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer_second_text_view, "field 'answerTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer_third_text_view, "field 'answerTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer_fourth_text_view, "field 'answerTextViews'", TextView.class));
        // The same handler serves the four answers; it is handed the view that was clicked.
        answerViews = target.answerTextViews.toArray(new View[0]);
        for (View answerView : answerViews) {
            answerView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.answerOnClick(clickedView);
                }
            });
        }
        // These two views get listeners but no fragment field.
        view = Utils.findRequiredView(source, R.id.question_of_day_explanation_button, "method 'explanationOnClick'");
        explanationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.explanationOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.question_of_day_more_exams, "method 'moreExamsOnClick'");
        moreExamsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.moreExamsOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        QuestionOfDay target = this.target;
        // target is null after the first unbind, so a repeat call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionTextView = null;
        target.answerTextViews = null;

        // Listeners are removed through answerViews because the fragment's list was just nulled.
        for (View answerView : answerViews) {
            answerView.setOnClickListener(null);
        }
        answerViews = null;
        explanationView.setOnClickListener(null);
        explanationView = null;
        moreExamsView.setOnClickListener(null);
        moreExamsView = null;
    }
}
