/*
 * Screens register on the default EventBus in onViewCreated and unregister in onDestroyView, so
 * events reach a screen only while its view exists. The primary argument is read from the Bundle
 * set with setArguments, under one fixed key; hasPrimaryArgument guards getPrimaryArgument, which
 * expects arguments to be present. Every toolbar helper casts the host activity to MainActivity,
 * so these fragments work only inside it.
 */
package com.synoLio.Series24.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.synoLio.Series24.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Screens shown by the fragment organizer. Each gets its primary argument from the organizer and
 * changes the toolbar through MainActivity; a screen with @Subscribe methods receives events
 * while its view exists.
 */
public abstract class BaseFragment extends Fragment {

    private static final String PRIMARY_ARG_TAG = "PRIMARY_ARG_TAG";

    protected Object data;

    public void setData(Object data) {
        this.data = data;
    }

    public boolean hasPrimaryArgument() {
        return getArguments() != null && getArguments().getString(PRIMARY_ARG_TAG) != null;
    }

    public String getPrimaryArgument() {
        return getArguments().getString(PRIMARY_ARG_TAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // register throws EventBusException for a class without @Subscribe methods; catching it
        // lets screens that listen to nothing share this base.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscribeMethods) {
            // This screen listens to no events.
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated, so a screen stops getting events once its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    protected void setToolbarCaption(String caption) {
        ((MainActivity) getActivity()).setToolbarCaption(caption);
    }

    protected void setToolbarForExam(boolean forExams, String caption, String questionProgress) {
        ((MainActivity) getActivity()).setToolbarForExam(forExams, caption, questionProgress);
    }

    protected void updateToolbarProgress(String questionProgress) {
        ((MainActivity) getActivity()).updateToolbarProgress(questionProgress);
    }

    protected void setToolbarNotificationCount(int notificationCount) {
        ((MainActivity) getActivity()).setToolbarNotificationCount(notificationCount);
    }
}
