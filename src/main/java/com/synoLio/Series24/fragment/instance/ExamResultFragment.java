/*
 * Shows the result of a finished exam and runs a short in-screen prompt about rating the app.
 * onViewCreated reads the exam id from the primary argument and gets that exam's ExamResult from
 * DataStore. It fills in the caption, the grade and the count of correct answers, and then clears
 * the stored wrong questions. The two prompt buttons have no state field of their own: each click
 * compares the caption's current text, ignoring case, with the prompt strings. It then logs
 * analytics and changes the texts, hides the prompt panel, or shows the go-to-store button.
 */
package com.synoLio.Series24.fragment.instance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.fragment.BaseFragment;
import com.synoLio.Series24.fragment.FragmentEvent;
import com.synoLio.Series24.model.ExamResult;
import com.synoLio.Series24.service.AnalyticSingleton;
import com.synoLio.Series24.service.DataStore;
import com.synoLio.Series24.util.Util;

import org.greenrobot.eventbus.EventBus;

public class ExamResultFragment extends BaseFragment {

    @BindView(R.id.result_caption) TextView resultCaptionTextView;
    @BindView(R.id.result_answered_questions) TextView questionsResultTextView;
    @BindView(R.id.result_grade) TextView gradeTextView;
    @BindView(R.id.store_negative_button) Button storeNegativeButton;
    @BindView(R.id.store_positive_button) Button storePositiveButton;
    @BindView(R.id.rate_store_caption) TextView rateStoreCaption;
    @BindView(R.id.result_store_layout_holder) ConstraintLayout storeLayoutHolder;
    @BindView(R.id.go_to_store_button) Button goToStoreButton;

    Unbinder unbinder;
    /**
     * Stays 0 when there is no primary argument; it picks both the stored result and whether the
     * wrong-questions layout is used.
     */
    int examId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_exam_result, container, false);
        unbinder = ButterKnife.bind(this, layoutView);

        return layoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_FINISH, getActivity());

        if(hasPrimaryArgument()) {
            // The argument is a string; Integer.parseInt throws NumberFormatException if it is not
            // a whole number.
            examId = Integer.parseInt(getPrimaryArgument());
        }

        if(DataStore.getInstance() != null) {
            ExamResult result = DataStore.getInstance().examResult(examId);

            // The wrong-questions exam shows fixed encouraging text instead of a percentage score.
            if(examId == Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID) {
                resultCaptionTextView.setText(getString(R.string.well_done));
                gradeTextView.setText(R.string.grade_keep_on_the_hard_work);
            } else {
                // The division is done in doubles and the cast truncates: 15 of 20 gives 75, while
                // 2 of 3 gives 66.67, shown as 66.
                int score = (int)(((double)result.getCorrectAnswer() / result.getTotalQuestions()) * 100);

                // The cutoff is inclusive: a score of 74 gets the bad caption and 75 gets the good
                // one.
                String captionText = score < 75 ?
                        getString(R.string.questionLastScreenTextTitleBad) : getString(R.string.questionLastScreenTextTitleGood);
                resultCaptionTextView.setText(captionText);

                String gradeCaption = getString(R.string.questionLastScreenTextGrade) + " " + score;
                gradeTextView.setText(gradeCaption);
            }

            // Shown in both branches, for example the question text, then 15, then the second text
            // piece, then 20 and " !".
            String questionResultString = getString(R.string.questionLastScreenText) + " " + result.getCorrectAnswer()
                    + " " + getString(R.string.questionLastScreenText1) + " " + result.getTotalQuestions() + " !";
            questionsResultTextView.setText(questionResultString);

            // This caption is the prompt's starting state and the first string both click handlers
            // compare against.
            rateStoreCaption.setText(getString(R.string.enjoying_comsetology_app_question));
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_SAW_ENJOYING_COSMETOLOGY_EXAM_CENTER, getActivity());

            // Runs only after the result has been read and shown, so the wrong questions are
            // cleared each time this screen is displayed.
            DataStore.getInstance().removeWrongQuestions();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.result_see_more_exams)
    public void seeMoreExamsOnClick(){
        // The organizer subscribed to the bus handles this event by opening a new exams list.
        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.EXAMS));
    }

    @OnClick(R.id.store_negative_button)
    public void storeNegativeButtonOnClick(){
        // The displayed caption is the prompt's state, so the branch taken depends on which prompt
        // string was last set.
        String rateStoreCaptionText = rateStoreCaption.getText().toString();

        if(rateStoreCaptionText.equalsIgnoreCase(getString(R.string.enjoying_comsetology_app_question))) {
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_ENJOYING_COSMETOLOGY_EXAM_CENTER_NOT_REALLY, getActivity());
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_SAW_WOULD_YOU_MIND_GIVING_US_FEEDBACK, getActivity());

            // Both buttons are relabelled so the next click is read against the feedback prompt.
            rateStoreCaption.setText(getString(R.string.rate_app_give_feedback_question));

            storePositiveButton.setText(getString(R.string.questionLastScreenReviewRateButton));
            storeNegativeButton.setText(getString(R.string.questionLastScreenReviewDontRateButton));
        }
        else if(rateStoreCaptionText.equalsIgnoreCase(getString(R.string.rate_app_give_feedback_question))) {
            // Declining feedback hides the whole prompt panel, so no further button clicks can
            // reach this method.
            storeLayoutHolder.setVisibility(View.GONE);
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_WOULD_YOU_MIND_GIVING_US_FEEDBACK_NO_THANKS, getActivity());
        }
        else if(rateStoreCaptionText.equalsIgnoreCase(getString(R.string.rate_app_on_store_question))) {
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_HOW_ABOUT_A_RATING_IN_STORE_NO_THANKS, getActivity());
            storeLayoutHolder.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.store_positive_button)
    public void storePositiveButtonOnClick(){
        String rateStoreCaptionText = rateStoreCaption.getText().toString();

        if(rateStoreCaptionText.equalsIgnoreCase(getString(R.string.enjoying_comsetology_app_question))) {
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_ENJOYING_COSMETOLOGY_EXAM_CENTER_YES, getActivity());

            // The caption is set from the resource id, not from a string that has already been
            // fetched.
            rateStoreCaption.setText(R.string.rate_on_store_question);
            storePositiveButton.setText(getString(R.string.questionLastScreenReviewRateButton));
            storeNegativeButton.setText(getString(R.string.questionLastScreenReviewDontRateButton));

            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_SAW_HOW_ABOUT_A_RATING_IN_STORE, getActivity());
        }
        else if(rateStoreCaptionText.equalsIgnoreCase(getString(R.string.rate_app_give_feedback_question))) {
            // The panel is hidden even when there is no activity and the mail composer cannot be
            // opened.
            storeLayoutHolder.setVisibility(View.GONE);
            if(getActivity() != null) {
                Util.openMailComposer(getActivity(), getActivity().getString(R.string.aboutUsSendUsFeedbackEmailTitle));
            }
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_WOULD_YOU_MIND_GIVING_US_FEEDBACK_OK_SURE, getActivity());
        }
        else if(rateStoreCaptionText.equalsIgnoreCase(getString(R.string.rate_app_on_store_question))) {
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_HOW_ABOUT_A_RATING_IN_STORE_OK_SURE, getActivity());

            // The resource string contains the literal marker "22113344", which is replaced with
            // Constants.SPARKLING_HEART before the text is shown.
            String thankYouCaptionText = getString(R.string.rate_app_thank_you_caption).replace("22113344", Constants.SPARKLING_HEART);

            rateStoreCaption.setText(thankYouCaptionText);
            // Hiding both answer buttons leaves the go-to-store button as the prompt's only
            // remaining action.
            storeNegativeButton.setVisibility(View.GONE);
            storePositiveButton.setVisibility(View.GONE);

            goToStoreButton.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.go_to_store_button)
    public void goToStoreOnClick(){
        // Both opening the store and logging the click are skipped when the fragment has no host
        // activity.
        if (getActivity() != null) {
            Util.openAppInPlayStore(getActivity());
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_TAKE_ME_TO_APP_STORE, getActivity());
        }
    }
}
