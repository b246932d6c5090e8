/*
 * Shows the about-the-author screen: inflates its layout and binds it with ButterKnife, sets the
 * toolbar caption and logs an analytics event once the view exists, and releases the bindings when
 * the view is destroyed.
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

public class AboutAuthorFragment extends BaseFragment {

    /**
     * Kept from onCreateView so onDestroyView can release the bindings; it is set again each time
     * the view is recreated.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_about_author, container, false);
        unbinder = ButterKnife.bind(this, layoutView);

        return layoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the base fragment has finished its own view setup
        // before the caption is set.
        setToolbarCaption(getString(R.string.aboutTheAuthorViewTitle));
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_ENTER_ABOUT_AUTHOR_SCREEN, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
