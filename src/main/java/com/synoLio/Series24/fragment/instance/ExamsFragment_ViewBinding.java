/*
 * Connects ExamsFragment's view fields and its two banner click handlers to the views in the
 * inflated layout, and unbind removes those links again.
 */
package com.synoLio.Series24.fragment.instance;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series24.R;

public class ExamsFragment_ViewBinding implements Unbinder {
    private ExamsFragment target;

    /**
     * These banner views are kept so that unbind can remove their click listeners.
     */
    private View promotionBannerView;

    private View questionOfTheDayBannerView;

    public ExamsFragment_ViewBinding(final ExamsFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the layout lacks the id or the view is of another type,
        // and names the field in the message.
        target.examsRecyclerView = Utils.findRequiredViewAsType(source, R.id.exams_recycler_view, "field 'examsRecyclerView'", RecyclerView.class);
        target.promotionTextView = Utils.findRequiredViewAsType(source, R.id.promotion_text_view, "field 'promotionTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.promotion_holder, "field 'promotionBanner' and method 'promotionHolderOnClick'");
        target.promotionBanner = Utils.castView(view, R.id.promotion_holder, "field 'promotionBanner'", ConstraintLayout.class);
        promotionBannerView = view;
        // Clicks on the promotion banner go through a debouncing listener to
        // promotionHolderOnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.promotionHolderOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.question_of_the_day_holder, "field 'questionOfTheDayBanner' and method 'questionOfTheDayHolderOnClick'");
        target.questionOfTheDayBanner = Utils.castView(view, R.id.question_of_the_day_holder, "field 'questionOfTheDayBanner'", ConstraintLayout.class);
        questionOfTheDayBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.questionOfTheDayHolderOnClick();
            }
        });
        target.questionOfTheDayTextView = Utils.findRequiredViewAsType(source, R.id.question_of_the_day_text_view, "field 'questionOfTheDayTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ExamsFragment target = this.target;
        // target is cleared right after this check, so a second unbind call throws instead of
        // repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.examsRecyclerView = null;
        target.promotionTextView = null;
        target.promotionBanner = null;
        target.questionOfTheDayBanner = null;
        target.questionOfTheDayTextView = null;

        // Removing the listeners drops their references to the fragment.
        promotionBannerView.setOnClickListener(null);
        promotionBannerView = null;
        questionOfTheDayBannerView.setOnClickListener(null);
        questionOfTheDayBannerView = null;
    }
}
