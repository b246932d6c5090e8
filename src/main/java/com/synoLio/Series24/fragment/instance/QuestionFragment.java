/*
 * Shows one exam's questions as pages in a snapping horizontal list, with the position shown in
 * the toolbar and a bottom bar with Previous, Next and Done buttons. The exam id comes from the
 * primary argument. onViewCreated logs the kind of exam that was opened, restarts at
 * SplashActivity when the data store or the exam is missing, and builds the list starting at the
 * saved question. Scrolling is switched on only in bottomBarNavigation and switched off again by
 * the scroll listener once the list is idle. Done records completion and posts an EXAM_RESULT
 * event. Leaving without Done removes the wrong questions from the data store.
 */
package com.synoLio.Series24.fragment.instance;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.activity.MainActivity;
import com.synoLio.Series24.activity.SplashActivity;
import com.synoLio.Series24.adapter.QuestionAdapter;
import com.synoLio.Series24.fragment.BaseFragment;
import com.synoLio.Series24.fragment.FragmentEvent;
import com.synoLio.Series24.model.databaseModel.Exam;
import com.synoLio.Series24.model.databaseModel.Question;
import com.synoLio.Series24.service.AnalyticSingleton;
import com.synoLio.Series24.service.DataStore;
import com.synoLio.Series24.service.event.ExplanationDialogEvent;
import com.synoLio.Series24.util.NoScrollingLayoutManager;
import com.synoLio.Series24.util.NoScrollingRecyclerView;
import com.synoLio.Series24.util.Util;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionFragment extends BaseFragment {

    @BindView(R.id.question_recycler_view)
    NoScrollingRecyclerView questionRecyclerView;

    @BindView(R.id.question_previous_text_view)
    TextView questionPreviousTextView;

    @BindView(R.id.question_next_text_view)
    TextView questionNextTextView;

    @BindView(R.id.question_done_text_view)
    TextView questionDoneTextView;

    @BindView(R.id.question_explanation_button)
    ImageButton questionExplanationButton;

    @BindView(R.id.explanation_dialog_bubble_holder)
    ConstraintLayout explanationBubbleHolder;

    Unbinder unbinder;

    QuestionAdapter adapter;
    /**
     * Shared by navigation, the explanation lookup and the scroll listener, which all read or
     * toggle its scroll flag.
     */
    NoScrollingLayoutManager layoutManager;
    /**
     * Set only by Done, and onDestroy skips removeWrongQuestions when it is true.
     */
    boolean wrongQuestionsReadyForRemoval = false;
    /**
     * Parsed from the primary argument. It stays 0 when there is no argument.
     */
    int examId;
    /**
     * Size of the loaded question list, used for navigation limits and the progress text.
     */
    private int totalQuestions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (hasPrimaryArgument()) {
            // A non-numeric argument makes parseInt throw here, outside the try below.
            examId = Integer.parseInt(this.getPrimaryArgument());

            // The wrong-questions id marks the dynamic test and is logged separately from ordinary
            // exams.
            if (examId == Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID) {
                AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_DYNAMIC_TEST, getActivity());
            } else {
                AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_OPENED, getActivity());
            }
        }

    if (DataStore.getInstance() != null) {
            try {

                Exam exam = DataStore.getInstance().getExam(examId);

                if (exam != null && !exam.getDynamicTest() && !exam.getCostMoney()) {
                    AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_OPENED_FREE_TEST, getActivity());
                }

                if (exam != null && exam.getPurchased()) {
                    AnalyticSingleton.getInstance().logEvent(Constants.EVENT_OPENED_PAID_EXAM, getActivity());
                }

                // A missing exam finishes the activity and starts SplashActivity, and the rest of
                // the try block still runs.
                if (exam == null) {
                    getActivity().finish();
                    startActivity(new Intent(getActivity(), SplashActivity.class));
                }

                ((MainActivity) getContext()).showNotificationOnBurgerIcon(false);
                initRecyclerView();
            } catch (Exception e) {
                Log.e("Tag", e.getMessage());
                getActivity().finish();
                startActivity(new Intent(getActivity(), SplashActivity.class));
            }
        } else {
            getActivity().finish();
            startActivity(new Intent(getActivity(), SplashActivity.class));
        }

    }


    @OnClick(R.id.question_previous_text_view)
    public void previousOnClick() {
        bottomBarNavigation(true);

        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_CLICKED_PREVIOUS, getActivity());
    }


    @OnClick(R.id.question_next_text_view)
    public void nextOnClick() {
        bottomBarNavigation(false);

        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_CLICKED_NEXT, getActivity());
    }

    /**
     * Example with totalQuestions 10: Next from position 9 stays at 9, and Previous from 0 stays
     * at 0. The list then scrolls and the toolbar and bottom bar are updated. The explanation
     * bubble is hidden first so it does not stay over another question.
     */
    void bottomBarNavigation(boolean isPrevious) {
        explanationBubbleHolder.setVisibility(View.GONE);
        // Scrolling must be enabled before scrollToPositionWithOffset; the scroll listener turns
        // it off again when the list is idle.
        layoutManager.setHorizontalScrollEnabled(true);
        int currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

        if (isPrevious) {
            currentPosition = (currentPosition > 0) ? --currentPosition : currentPosition;
        } else {
            currentPosition = (currentPosition < totalQuestions - 1) ? ++currentPosition : currentPosition;
        }

        if (currentPosition >= 0 && currentPosition <= totalQuestions) {
            layoutManager.scrollToPositionWithOffset(currentPosition, 0);
            updateProgress(currentPosition);
            updateBottomBar(currentPosition, totalQuestions);
        }
    }

    /**
     * Shows a one-based position, for example position 0 of 10 gives "1/10".
     */
    private void updateProgress(int position) {
        updateToolbarProgress((position + 1) + "/" + totalQuestions);
    }

    @OnClick(R.id.question_explanation_button)
    public void explanationOnClick() {
        explanationBubbleHolder.setVisibility(View.GONE);
        // The explanation is taken from the question that is currently fully visible.
        int itemIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
        Question currentQuestion = adapter.getQuestion(itemIndex);
        Util.showExplanationDialog(getActivity(), currentQuestion.getExplanation());

        // Records that the explanation dialog has been shown.
        Prefs.putBoolean(Constants.EXPLANATION_DIALOG_KEY, true);
    }

    @OnClick(R.id.question_done_text_view)
    public void doneExamOnClick() {

        // The exam is used without a null check here.
        Exam exam = DataStore.getInstance().getExam(examId);

        if (exam.getPurchased()) {
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_FINISHED_PAID_EXAM, getActivity());
        }

        // The three log checks are independent, so one exam can log more than one finish event.
        if (!exam.getCostMoney() && !exam.getDynamicTest()) {
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_FINISHED_FREE_EXAM, getActivity());
        }

        if (exam.getDynamicTest()) {
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_FINISHED_DYNAMIC_EXAM, getActivity());
        }

        // Set before the event is posted so that onDestroy keeps the wrong questions.
        wrongQuestionsReadyForRemoval = true;
        // The key joins "Complete" and the id, for example "Complete7" for exam 7.
        Prefs.putBoolean("Complete" + examId, true);
        FragmentEvent fragmentEvent = new FragmentEvent(FragmentEvent.Type.EXAM_RESULT);
        fragmentEvent.setId(String.valueOf(examId));
        EventBus.getDefault().post(fragmentEvent);
    }

    @OnClick(R.id.close_text_view)
    public void closeBubble() {
        explanationBubbleHolder.setVisibility(View.GONE);
    }

    void initRecyclerView() {

        layoutManager
                = new NoScrollingLayoutManager(getActivity());
        // Scrolling starts off. The snap helper attached below makes each move settle on a whole
        // page.
        layoutManager.setHorizontalScrollEnabled(false);
        questionRecyclerView.setLayoutManager(layoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(questionRecyclerView);
        int lastSelectedQuestionPosition;

        if (DataStore.getInstance() != null) {

            List<Question> questions = DataStore.getInstance().getQuestionsForExams(examId);
            totalQuestions = questions.size();

            String examName = DataStore.getInstance().getExamName(examId);
            if (questions != null && questions.size() > 0) {

                adapter = new QuestionAdapter(getActivity(), questions, examId);

                // For the dynamic test, the stored value is a question id that the adapter turns
                // into a position. For other exams, the stored value is the position itself. Both
                // default to 0.
                if (examId == Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID) { //dynamic test
                    lastSelectedQuestionPosition = Prefs.getInt(examId + DataStore.LAST_SELECTED_QUESTION_FROM_QIGW, 0);
                    lastSelectedQuestionPosition = adapter.getPositionByQuestionId(lastSelectedQuestionPosition);
                } else {
                    lastSelectedQuestionPosition = Prefs.getInt(examId + DataStore.LAST_SELECTED_QUESTION, 0);
                }

                questionRecyclerView.setAdapter(adapter);

                // The saved position is shown one-based, for example saved 4 of 20 gives "5/20".
                String progressText = String.valueOf(lastSelectedQuestionPosition + 1) + "/" + questions.size();
                // Apart from the dynamic test, a name that does not contain "Exam" (checked
                // case-sensitively) gets " Exam" appended.
                if (examId != Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID && !examName.contains("Exam")) {
                    setToolbarForExam(true, examName + " Exam", progressText);
                } else {
                    setToolbarForExam(true, examName, progressText);
                }
                updateBottomBar(lastSelectedQuestionPosition, questions.size());
                // The list scrolls only when the saved position lies within the list.
                if (lastSelectedQuestionPosition >= 0 && lastSelectedQuestionPosition < questions.size()) {
                    questionRecyclerView.scrollToPosition(lastSelectedQuestionPosition);
                }
            }
        }

        questionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is the idle state. At rest, scrolling is switched off and the controls
                // are enabled again. In any other state the controls are disabled, so a button
                // press cannot start a second move in the middle of a scroll.
                if (newState == 0) {
                    layoutManager.setHorizontalScrollEnabled(false);
                    enableBottomBar(true);
                }else
                    enableBottomBar(false);
            }
        });
    }

    /**
     * Example with 10 items: position 0 hides Previous, and position 9 hides Next and shows Done.
     * With a single item, Previous and Next are hidden and Done is shown.
     */
    void updateBottomBar(int position, int dataItems) {
        this.questionPreviousTextView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        this.questionNextTextView.setVisibility(position == dataItems - 1 || dataItems == 1 ? View.GONE : View.VISIBLE);
        this.questionDoneTextView.setVisibility(position == dataItems - 1 || dataItems == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * All controls that could move or change the question are switched on or off together.
     */
    void enableBottomBar(boolean enable) {

        questionPreviousTextView.setEnabled(enable);
        questionNextTextView.setEnabled(enable);
        questionRecyclerView.setClickEnabled(enable);
        questionExplanationButton.setEnabled(enable);
        questionDoneTextView.setEnabled(enable);
    }

    @OnClick(R.id.explanation_dialog_bubble_holder)
    public void explanationBubbleOnclick() {
        explanationOnClick();
    }

    /**
     * The bubble is shown on this event and hidden again by navigation, the explanation button or
     * close.
     */
    @Subscribe
    public void onExplanationDialog(ExplanationDialogEvent event) {
        explanationBubbleHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Leaving the screen without pressing Done removes the wrong questions from the data store.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!wrongQuestionsReadyForRemoval) {
            DataStore.getInstance().removeWrongQuestions();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
