/*
 * The constructor looks up each view in the inflated layout, stores it in the matching
 * package-visible field of QuestionFragment, and attaches a listener that calls one of the
 * fragment's click methods; unbind undoes both steps. Each clickable view is also kept in a field
 * here, so unbind can still remove its listener after the fragment's fields are cleared. target
 * doubles as the live flag: unbind nulls it first, and a second unbind throws.
 */
package com.synoLio.Series24.fragment.instance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series24.R;
import com.synoLio.Series24.util.NoScrollingRecyclerView;

/**
 * Binds the six view fields of QuestionFragment and its six click handlers, and clears them again
 * on unbind.
 */
public class QuestionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private QuestionFragment target;

    /**
     * These six views are kept only so unbind can remove their listeners.
     */
    private View previousView;

    private View nextView;

    private View doneView;

    private View explanationButtonView;

    private View explanationBubbleView;

    private View closeView;

    public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
        this.target = target;

        // view is reused for each lookup: found once as a plain View, it then takes both the typed
        // field and the click listener.
        View view;
        // The quoted text names the field in the error Butter Knife raises when the required view
        // is missing or of another type; the recycler view gets no click handler.
        target.questionRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_recycler_view, "field 'questionRecyclerView'", NoScrollingRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.question_previous_text_view, "field 'questionPreviousTextView' and method 'previousOnClick'");
        target.questionPreviousTextView = Utils.castView(view, R.id.question_previous_text_view, "field 'questionPreviousTextView'", TextView.class);
        previousView = view;
        // Butter Knife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, so a quick double tap calls previousOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.previousOnClick();
            }
        });
        // Same pattern as above: typed field, kept view, debounced listener calling nextOnClick.
        view = Utils.findRequiredView(source, R.id.question_next_text_view, "field 'questionNextTextView' and method 'nextOnClick'");
        target.questionNextTextView = Utils.castView(view, R.id.question_next_text_view, "field 'questionNextTextView'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.nextOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.question_done_text_view, "field 'questionDoneTextView' and method 'doneExamOnClick'");
        target.questionDoneTextView = Utils.castView(view, R.id.question_done_text_view, "field 'questionDoneTextView'", TextView.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doneExamOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.question_explanation_button, "field 'questionExplanationButton' and method 'explanationOnClick'");
        target.questionExplanationButton = Utils.castView(view, R.id.question_explanation_button, "field 'questionExplanationButton'", ImageButton.class);
        explanationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.explanationOnClick();
            }
        });
        // The bubble holder is both a field and a click target, calling explanationBubbleOnclick.
        view = Utils.findRequiredView(source, R.id.explanation_dialog_bubble_holder, "field 'explanationBubbleHolder' and method 'explanationBubbleOnclick'");
        target.explanationBubbleHolder = Utils.castView(view, R.id.explanation_dialog_bubble_holder, "field 'explanationBubbleHolder'", ConstraintLayout.class);
        explanationBubbleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.explanationBubbleOnclick();
            }
        });
        // close_text_view only gets a listener; no fragment field is set for it.
        view = Utils.findRequiredView(source, R.id.close_text_view, "method 'closeBubble'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeBubble();
            }
        });
    }

    @Override
    public void unbind() {
        QuestionFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields lets the destroyed view tree be freed while the fragment
        // itself lives on, e.g. on the back stack.
        target.questionRecyclerView = null;
        target.questionPreviousTextView = null;
        target.questionNextTextView = null;
        target.questionDoneTextView = null;
        target.questionExplanationButton = null;
        target.explanationBubbleHolder = null;

        // Listeners are removed through the views kept here, since the fragment fields were just
        // cleared and closeView never had one.
        previousView.setOnClickListener(null);
        previousView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        explanationButtonView.setOnClickListener(null);
        explanationButtonView = null;
        explanationBubbleView.setOnClickListener(null);
        explanationBubbleView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
