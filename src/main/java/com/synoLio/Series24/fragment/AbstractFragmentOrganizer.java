package com.synoLio.Series24.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.synoLio.Series24.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the initial fragment in the activity's fragment container and opens each later one in
 * place of the current one, on the back stack. Listens on the default EventBus until
 * freeUpResources.
 */
public abstract class AbstractFragmentOrganizer {

    protected FragmentManager fragmentManager;

    public AbstractFragmentOrganizer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // Registered before the first fragment is shown. Stays registered until freeUpResources.
        EventBus.getDefault().register(this);
        // Called from this constructor, before a subclass's field initializers have run.
        // getInitialFragment must not rely on subclass fields.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, getInitialFragment()).commit();
    }

    protected abstract Fragment getInitialFragment();

    public abstract void onEvent(Object event);

    public abstract boolean handleBackNavigation();

    protected void openFragment(BaseFragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        // Each opened screen goes on the back stack so back returns to the previous one. The
        // initial fragment is never on it.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    public Fragment getOpenFragment() {
        return fragmentManager.findFragmentById(R.id.fragment_container);
    }

    /**
     * Without this call the organizer stays registered on the default EventBus.
     */
    public void freeUpResources() {
        EventBus.getDefault().unregister(this);
    }
}
