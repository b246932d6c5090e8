/*
 * Each time the view is created, the free question list is rebuilt from DataStore's exams,
 * skipping exams that cost money and the wrong-questions exam. One question is picked by the day
 * of the year modulo that list's size. Its text and first four answers fill the bound views, and
 * answerOnClick maps a tapped view back to its answer by its position in answerTextViews. Taps
 * only change colours and log analytics; the more-exams button posts an EXAMS FragmentEvent.
 */
package com.synoLio.Series24.fragment.instance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.activity.MainActivity;
import com.synoLio.Series24.fragment.BaseFragment;
import com.synoLio.Series24.fragment.FragmentEvent;
import com.synoLio.Series24.model.databaseModel.Exam;
import com.synoLio.Series24.model.databaseModel.Question;
import com.synoLio.Series24.service.AnalyticSingleton;
import com.synoLio.Series24.service.DataStore;
import com.synoLio.Series24.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One question a day, chosen by the date among the questions of the free exams. A tapped answer is
 * coloured right or wrong; nothing is stored.
 */
public class QuestionOfDay extends BaseFragment {

    /**
     * Filled by QuestionOfDay_ViewBinding, which writes these fields directly.
     */
    @BindView(R.id.question_text_view) TextView questionTextView;
    /**
     * The order of these ids fixes the list order, which is the answer order used in onViewCreated
     * and answerOnClick.
     */
    @BindViews({R.id.answer_first_text_view, R.id.answer_second_text_view, R.id.answer_third_text_view, R.id.answer_fourth_text_view})
    List<TextView> answerTextViews;

    /**
     * Kept from onCreateView so onDestroyView can clear the bindings.
     */
    Unbinder unbinder;
    /**
     * Set in onViewCreated before any click handler can run; the handlers read its answers and
     * explanation.
     */
    Question question;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_question_of_day, container, false);
        unbinder = ButterKnife.bind(this, layoutView);

        return layoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setToolbarQuestionOfDay(getString(R.string.questionOfTheDayViewTitle));

        List<Question> freeQuestions = new ArrayList<>();
        for (Exam exam : DataStore.getInstance().getDataBaseModel().getExams()) {
            // Questions are gathered in DataStore's exam order, so the index below depends on that
            // order too.
            if (!exam.getCostMoney() && exam.getRemoteId() != Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID) {
                freeQuestions.addAll(exam.getQuestions());
            }
        }
        // Example: on day 45 with 40 free questions, index 45 % 40 = 5. The question stays the
        // same all day and changes with the day; with no free questions the modulo throws
        // ArithmeticException.
        question = freeQuestions.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % freeQuestions.size());

        questionTextView.setText(question.getQuestion());
        // Fills exactly four views, so the question needs at least four answers; any answer past
        // the fourth is not shown.
        for (int i = 0; i < answerTextViews.size(); i++) {
            answerTextViews.get(i).setText(question.getAnswers().get(i).getAnswer());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.answer_first_text_view, R.id.answer_second_text_view, R.id.answer_third_text_view, R.id.answer_fourth_text_view})
    public void answerOnClick(View answerView) {
        // indexOf gives the tapped view's slot, which matches the answer set at the same index in
        // onViewCreated.
        boolean isCorrect = question.getAnswers().get(answerTextViews.indexOf(answerView)).isCorrectAnswer();
        // Only the tapped view is coloured and earlier colours stay, so tapping several answers
        // shows each one's result.
        answerView.setBackgroundColor(ContextCompat.getColor(answerView.getContext(), isCorrect ? R.color.colorGreen : R.color.colorRed));

        // Two events per tap: one for any answer, then one for right or wrong.
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_A_QUESTION_OF_THE_DAY_ANSWER, getActivity());
        AnalyticSingleton.getInstance().logEvent(isCorrect ? Constants.EVENT_CLICKED_ON_THE_RIGHT_QUESTION_OF_THE_DAY_ANSWER
                : Constants.EVENT_CLICKED_ON_THE_WRONG_QUESTION_OF_THE_DAY_ANSWER, getActivity());
    }

    @OnClick(R.id.question_of_day_explanation_button)
    public void explanationOnClick() {
        Util.showExplanationDialog(getActivity(), question.getExplanation());
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_QUESTIONS_OF_THE_DAY_EXPLANATION, getActivity());
    }

    @OnClick(R.id.question_of_day_more_exams)
    public void moreExamsOnClick() {
        // No id is set, so the exam list opens without a primary argument.
        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.EXAMS));
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_MORE_EXAMS_FROM_QUESTIONS_OF_THE_DAY_SCREEN, getActivity());
    }
}
