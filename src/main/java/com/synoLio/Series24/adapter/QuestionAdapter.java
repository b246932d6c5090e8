/*
 * Lists an exam's questions, each with four answer views, and records the user's choice. Binding
 * colours any answer that DataStore already marks as selected for this exam, green if correct and
 * red if not, so earlier choices survive rebinding. A tap reports the answer to
 * DataStore.updateAnswerState together with whether it is the row's first pick, then colours and
 * marks the tapped view. getQuestion and getPositionByQuestionId let callers map between positions
 * and question ids.
 */
package com.synoLio.Series24.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synoLio.Series24.R;
import com.synoLio.Series24.model.databaseModel.Answer;
import com.synoLio.Series24.model.databaseModel.Question;
import com.synoLio.Series24.service.DataStore;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<Question> questions;
    private int examId;
    private int correctColor;
    private int wrongColor;

    /**
     * With a null context the inflater stays null and both colours stay 0, so no rows can be
     * created. The questions and examId are stored either way.
     */
    public QuestionAdapter(Context context, List<Question> questions, int examId) {
        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            correctColor = ContextCompat.getColor(context, R.color.colorGreen);
            wrongColor = ContextCompat.getColor(context, R.color.colorRed);
        }
        this.questions = questions;
        this.examId = examId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Question question = questions.get(position);

        holder.questionTextView.setText(question.getQuestion());

        // Each question needs at least four answers. Only the first four are shown, and a shorter
        // list makes get throw.
        List<Answer> answers = question.getAnswers();

        final Answer firstAnswer = answers.get(0);
        final Answer secondAnswer = answers.get(1);
        final Answer thirdAnswer = answers.get(2);
        final Answer fourthAnswer = answers.get(3);

        holder.answerFirstTextView.setText(firstAnswer.getAnswer());
        holder.answerSecondTextView.setText(secondAnswer.getAnswer());
        holder.answerThirdTextView.setText(thirdAnswer.getAnswer());
        holder.answerFourthTextView.setText(fourthAnswer.getAnswer());

        // Restores earlier picks. Only answers that DataStore marks as selected get a colour, and
        // this step never clears one.
        setAlreadySelectedViews(holder.answerFirstTextView, firstAnswer);
        setAlreadySelectedViews(holder.answerSecondTextView, secondAnswer);
        setAlreadySelectedViews(holder.answerThirdTextView, thirdAnswer);
        setAlreadySelectedViews(holder.answerFourthTextView, fourthAnswer);

        // One listener serves all four answer views and tells them apart by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View selectedView = null;
                Answer answer = null;
                boolean isCorrect = false;

                switch (v.getId()) {
                    case R.id.answer_first_text_view:
                        selectedView = holder.answerFirstTextView;
                        isCorrect = firstAnswer.isCorrectAnswer();
                        answer = firstAnswer;
                        break;
                    case R.id.answer_second_text_view:
                        selectedView = holder.answerSecondTextView;
                        isCorrect = secondAnswer.isCorrectAnswer();
                        answer = secondAnswer;
                        break;
                    case R.id.answer_third_text_view:
                        selectedView = holder.answerThirdTextView;
                        isCorrect = thirdAnswer.isCorrectAnswer();
                        answer = thirdAnswer;
                        break;
                    case R.id.answer_fourth_text_view:
                        selectedView = holder.answerFourthTextView;
                        isCorrect = fourthAnswer.isCorrectAnswer();
                        answer = fourthAnswer;
                        break;
                }

                // The first-pick flag is computed before the tapped view is marked selected below.
                // The first tap on a row therefore passes true and later taps on that holder pass
                // false. The position is read at tap time.
                DataStore.getInstance()
                        .updateAnswerState(
                            examId,
                            answer,
                            areAllViewsNotSelected(holder),
                            question,
                            holder.getAdapterPosition(),
                            v.getContext()
                        );

                if (selectedView != null) {
                    // Marking the view selected is what makes later taps on this row count as not
                    // first.
                    selectedView.setBackgroundColor(isCorrect ? correctColor : wrongColor);
                    selectedView.setSelected(true);
                }
            }
        };

        holder.answerFirstTextView.setOnClickListener(onClickListener);
        holder.answerSecondTextView.setOnClickListener(onClickListener);
        holder.answerThirdTextView.setOnClickListener(onClickListener);
        holder.answerFourthTextView.setOnClickListener(onClickListener);
    }

    private boolean areAllViewsNotSelected(ViewHolder holder) {
        return !holder.answerFirstTextView.isSelected()
                && !holder.answerSecondTextView.isSelected()
                && !holder.answerThirdTextView.isSelected()
                && !holder.answerFourthTextView.isSelected();
    }

    /**
     * Colours by the answer's correctness, not by which view it is in.
     */
    private void setAlreadySelectedViews(TextView textView, Answer answer) {
        if (DataStore.getInstance().isAnswerSelected(examId, answer)) {
            textView.setBackgroundColor(answer.isCorrectAnswer() ? correctColor : wrongColor);
        }
    }

    @Override
    public int getItemCount() {
        return questions != null ? questions.size() : 0;
    }

    public Question getQuestion(int position) {
        return questions.get(position);
    }

    /**
     * Scans the list in order and returns the index of the first question with the given remote
     * id. Example: ids [7, 12, 9] with id 9 give 2. When nothing matches, or the list is empty, it
     * returns 0, the same as a match on the first row. The list must be non-null.
     */
    public int getPositionByQuestionId(int id) {
        int i = 0;
        for(Question question : questions) {
            if (question.getRemoteId() == id) {
                return i;
            }
            i++;
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder and its selected states are only reused
        // for the same question.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.question_text_view) TextView questionTextView;
        @BindView(R.id.answer_first_text_view) TextView answerFirstTextView;
        @BindView(R.id.answer_second_text_view) TextView answerSecondTextView;
        @BindView(R.id.answer_third_text_view) TextView answerThirdTextView;
        @BindView(R.id.answer_fourth_text_view) TextView answerFourthTextView;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
