/*
 * Turns fragment events posted on the event bus into screen changes. onEvent puts the event id
 * into a new Bundle under "PRIMARY_ARG_TAG", creates a fresh fragment for the event's type,
 * attaches the event's data when there is any, and passes both to the inherited openFragment. The
 * exams list is the first screen and acts as the root for back navigation: a back press pops the
 * fragment back stack only while some other screen is showing.
 */
package com.synoLio.Series24.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.synoLio.Series24.fragment.instance.AboutAuthorFragment;
import com.synoLio.Series24.fragment.instance.AboutUsFragment;
import com.synoLio.Series24.fragment.instance.ExamResultFragment;
import com.synoLio.Series24.fragment.instance.ExamsFragment;
import com.synoLio.Series24.fragment.instance.QuestionFragment;
import com.synoLio.Series24.fragment.instance.QuestionOfDay;
import com.synoLio.Series24.fragment.instance.SchoolFragment;
import com.synoLio.Series24.fragment.instance.WrongQuestionsFragment;

import org.greenrobot.eventbus.Subscribe;

public class FragmentOrganizer extends AbstractFragmentOrganizer {

    public FragmentOrganizer(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected Fragment getInitialFragment() {
        return new ExamsFragment();
    }

    @Override
    @Subscribe
    public void onEvent(Object event) {
        // Events of any other type reach this subscriber but are ignored.
        if(event instanceof FragmentEvent){
            FragmentEvent fragmentEvent = (FragmentEvent)event;
            Bundle bundle = new Bundle();
            bundle.putString("PRIMARY_ARG_TAG", fragmentEvent.getId());

            BaseFragment fragment = null;

            // Every case builds a new instance, so opening a screen again never reuses an earlier
            // fragment object.
            switch (fragmentEvent.getType()){
                case EXAMS:
                    fragment = new ExamsFragment();
                    break;
                case ABOUT_US:
                    fragment = new AboutUsFragment();
                    break;
                case ABOUT_AUTHOR:
                    fragment = new AboutAuthorFragment();
                    break;
                case QUESTION:
                    fragment = new QuestionFragment();
                    break;
                case SCHOOLS:
                    fragment = new SchoolFragment();
                    break;
                case EXAM_RESULT:
                    fragment = new ExamResultFragment();
                    break;
                case WRONG_QUESTIONS:
                    fragment = new WrongQuestionsFragment();
                    break;
                case QUESTION_OF_DAY:
                    fragment = new QuestionOfDay();
                    break;
            }

            // Data is attached only when the event carries some; the id always goes through the
            // bundle.
            if(fragmentEvent.getData() != null){
                fragment.setData(fragmentEvent.getData());
            }

            openFragment(fragment, bundle);
        }
    }

    @Override
    public boolean handleBackNavigation() {
        Fragment currentShownFragment = getOpenFragment();

        // With a question screen open, back pops it and reports the press as handled; with the
        // exams list open or nothing shown, it returns false and the back stack is left as it is.
        if(currentShownFragment != null && !(currentShownFragment instanceof ExamsFragment)){
            fragmentManager.popBackStack();
            return true;
        }

        return false;
    }
}
