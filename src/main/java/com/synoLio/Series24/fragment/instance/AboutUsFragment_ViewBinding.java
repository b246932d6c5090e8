/*
 * Connects the two clickable views in AboutUsFragment's layout to that fragment's handlers, and
 * disconnects them again. The constructor looks up each view by id and gives it a debouncing click
 * listener that calls the matching handler. The views are kept in fields so that unbind can remove
 * the listeners and drop the references.
 */
package com.synoLio.Series24.fragment.instance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series24.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AboutUsFragment target;

    private View feedbackButtonView;

    private View termsTitleView;

    public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
        this.target = target;

        View view;
        // The description text names the handler method and is used in the error raised when the
        // layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.about_us_feedback_button, "method 'sendFeedbackOnClick'");
        feedbackButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sendFeedbackOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us_terms_title, "method 'openTermsOnClick'");
        termsTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openTermsOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws instead of failing later with a null view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        feedbackButtonView.setOnClickListener(null);
        feedbackButtonView = null;
        termsTitleView.setOnClickListener(null);
        termsTitleView = null;
    }
}
