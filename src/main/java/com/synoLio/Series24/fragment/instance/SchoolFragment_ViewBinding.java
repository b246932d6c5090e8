/*
 * The constructor finds the required e-mail button in the inflated view and gives it a debounced
 * listener that calls emailOnClick. The button is kept so unbind can remove that listener. target
 * marks the binding as live, so a second unbind throws.
 */
package com.synoLio.Series24.fragment.instance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series24.R;

/**
 * Binds the e-mail click handler of SchoolFragment and removes it again on unbind.
 */
public class SchoolFragment_ViewBinding implements Unbinder {
    private SchoolFragment target;

    /**
     * Kept only to clear its listener on unbind.
     */
    private View emailView;

    public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.school_email_button, "method 'emailOnClick'");
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.emailOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        emailView.setOnClickListener(null);
        emailView = null;
    }
}
