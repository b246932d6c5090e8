/*
 * Shows the about-us screen with two click targets. Views are bound in onCreateView and unbound in
 * onDestroyView. Showing the screen sets the toolbar title and logs an analytics event. The
 * feedback button opens a mail composer with a fixed subject, and the terms title opens the terms
 * and conditions through Util.
 */
package com.synoLio.Series24.fragment.instance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.fragment.BaseFragment;
import com.synoLio.Series24.service.AnalyticSingleton;
import com.synoLio.Series24.util.Util;

public class AboutUsFragment extends BaseFragment {
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which also detaches the two
     * click listeners set up by the binding.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_about_us, container, false);
        unbinder = ButterKnife.bind(this, layoutView);

        return layoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarCaption(getString(R.string.aboutUsViewTitle));
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_ENTER_ABOUT_US_SCREEN, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.about_us_feedback_button)
    public void sendFeedbackOnClick() {
        // The mail composer needs a host activity, so a click that arrives while the fragment is
        // detached does nothing.
        if(getActivity() != null) {
            Util.openMailComposer(getActivity(), getActivity().getString(R.string.aboutUsSendUsFeedbackEmailTitle));
        }
    }
    @OnClick(R.id.about_us_terms_title)
    public void openTermsOnClick(){
        Util.openTermsAndCondition(getContext());
    }
}
