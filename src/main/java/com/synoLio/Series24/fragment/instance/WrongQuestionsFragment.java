/*
 * Inflates and binds the layout in onCreateView, sets the toolbar caption and logs the
 * introduction event in onViewCreated, and releases the binding in onDestroyView. No handlers or
 * bound fields are declared here, so the screen only shows its layout.
 */
package com.synoLio.Series24.fragment.instance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.fragment.BaseFragment;
import com.synoLio.Series24.service.AnalyticSingleton;

/**
 * Introduction shown while no question has been answered wrongly yet.
 */
public class WrongQuestionsFragment extends BaseFragment {

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_wrong_questions, container, false);
        unbinder = ButterKnife.bind(this, layoutView);

        return layoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Calling super first runs BaseFragment's EventBus registration, which this screen passes
        // with no @Subscribe methods.
        super.onViewCreated(view, savedInstanceState);
        setToolbarCaption(getString(R.string.questionsIGotWrongTitle));
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_OPENED_DYNAMIC_TEST_INTRODUCTION, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
