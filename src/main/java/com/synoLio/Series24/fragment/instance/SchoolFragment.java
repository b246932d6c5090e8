/*
 * Inflates the school layout and binds it, so SchoolFragment_ViewBinding attaches emailOnClick to
 * the e-mail button. onViewCreated sets the toolbar caption and logs the visit, and onDestroyView
 * unbinds again. The bind in onCreateView and the unbind in onDestroyView must stay paired, since
 * each new view gets a new binding.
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

/**
 * Screen for schools, with an e-mail action wired by SchoolFragment_ViewBinding.
 */
public class SchoolFragment extends BaseFragment {
    /**
     * Binding for the current view, replaced on each onCreateView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_school, container, false);
        unbinder = ButterKnife.bind(this, layoutView);

        return layoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The super call tries EventBus registration in BaseFragment; with no @Subscribe methods
        // here, that attempt is caught and skipped.
        super.onViewCreated(view, savedInstanceState);
        setToolbarCaption(getString(R.string.forSchoolsViewTitle));
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_ENTER_FOR_SCHOOLS_SCREEN, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.school_email_button)
    public void emailOnClick() {
        // getActivity is null once the fragment is detached; then no mail composer opens, but the
        // click is still logged.
        if (getActivity() != null) {
            Util.openMailComposer(getActivity(), getActivity().getString(R.string.forSchoolsEmailTitle));
        }
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICK_ON_FOR_SCHOOL_EMAIL, getActivity());
    }
}
