/*
 * Binds ExamResultFragment's fields to the views in its result layout and attaches debouncing
 * click listeners that call its handlers. For views that are both a field and a click target, the
 * constructor looks the view up once, casts it into the field, and keeps the raw view for its
 * listener. unbind clears every target field and listener, and throws if the bindings were already
 * cleared.
 */
package com.synoLio.Series24.fragment.instance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series24.R;

public class ExamResultFragment_ViewBinding implements Unbinder {
    /**
     * A non-null value means the bindings are live; unbind sets it to null first.
     */
    private ExamResultFragment target;

    /**
     * Only the views that have listeners are kept here, because unbind must detach those
     * listeners; views that are only fields are reached through the target.
     */
    private View storeNegativeButtonView;

    private View storePositiveButtonView;

    private View goToStoreButtonView;

    private View seeMoreExamsView;

    public ExamResultFragment_ViewBinding(final ExamResultFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and casts it to the given class in one step, and
        // the description names the field in any error.
        target.resultCaptionTextView = Utils.findRequiredViewAsType(source, R.id.result_caption, "field 'resultCaptionTextView'", TextView.class);
        target.questionsResultTextView = Utils.findRequiredViewAsType(source, R.id.result_answered_questions, "field 'questionsResultTextView'", TextView.class);
        target.gradeTextView = Utils.findRequiredViewAsType(source, R.id.result_grade, "field 'gradeTextView'", TextView.class);
        // This view serves both a field and a handler, so it is looked up once, cast into the
        // field by castView, and then given its listener.
        view = Utils.findRequiredView(source, R.id.store_negative_button, "field 'storeNegativeButton' and method 'storeNegativeButtonOnClick'");
        target.storeNegativeButton = Utils.castView(view, R.id.store_negative_button, "field 'storeNegativeButton'", Button.class);
        storeNegativeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.storeNegativeButtonOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.store_positive_button, "field 'storePositiveButton' and method 'storePositiveButtonOnClick'");
        target.storePositiveButton = Utils.castView(view, R.id.store_positive_button, "field 'storePositiveButton'", Button.class);
        storePositiveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.storePositiveButtonOnClick();
            }
        });
        target.rateStoreCaption = Utils.findRequiredViewAsType(source, R.id.rate_store_caption, "field 'rateStoreCaption'", TextView.class);
        target.storeLayoutHolder = Utils.findRequiredViewAsType(source, R.id.result_store_layout_holder, "field 'storeLayoutHolder'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.go_to_store_button, "field 'goToStoreButton' and method 'goToStoreOnClick'");
        target.goToStoreButton = Utils.castView(view, R.id.go_to_store_button, "field 'goToStoreButton'", Button.class);
        goToStoreButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goToStoreOnClick();
            }
        });
        // The see-more view has a listener but no field, so it is looked up without a cast.
        view = Utils.findRequiredView(source, R.id.result_see_more_exams, "method 'seeMoreExamsOnClick'");
        seeMoreExamsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.seeMoreExamsOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is kept because the field is set to null before the target's fields are
        // cleared.
        ExamResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment holds no references to the destroyed view hierarchy; any later
        // access to these fields finds null.
        target.resultCaptionTextView = null;
        target.questionsResultTextView = null;
        target.gradeTextView = null;
        target.storeNegativeButton = null;
        target.storePositiveButton = null;
        target.rateStoreCaption = null;
        target.storeLayoutHolder = null;
        target.goToStoreButton = null;

        // Removing each listener breaks the link from the views back to the fragment, and then the
        // stored views are released.
        storeNegativeButtonView.setOnClickListener(null);
        storeNegativeButtonView = null;
        storePositiveButtonView.setOnClickListener(null);
        storePositiveButtonView = null;
        goToStoreButtonView.setOnClickListener(null);
        goToStoreButtonView = null;
        seeMoreExamsView.setOnClickListener(null);
        seeMoreExamsView = null;
    }
}
