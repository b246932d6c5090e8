/*
 * Shows a list of exams as rows with a name, a question-count line, a price or purchase label and
 * a reset control, and turns taps into navigation or a purchase. Binding reads shared state from
 * DataStore, which says whether an exam is in progress, and from Prefs, which holds a completion
 * flag for each exam; the reset tap writes both and redraws the whole list. A tap on an open exam
 * posts a FragmentEvent on the default EventBus so a listener can switch screens. A tap on a
 * locked paid exam calls purchase on the hosting MainActivity. Row 0 gets its own title and tap
 * rules.
 */
package com.synoLio.Series24.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.activity.MainActivity;
import com.synoLio.Series24.fragment.FragmentEvent;
import com.synoLio.Series24.model.databaseModel.Exam;
import com.synoLio.Series24.service.AnalyticSingleton;
import com.synoLio.Series24.service.DataStore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamsAdapter extends RecyclerView.Adapter<ExamsAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<Exam> exams;
    private String freeText;
    private String inProgress;
    private Context context;

    /**
     * The context must be non-null before any row is created: without it the inflater, both label
     * strings and the context used for purchases and analytics all stay null.
     */
    public ExamsAdapter(Context context, List<Exam> exams) {
        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.freeText = context.getString(R.string.examFreeExam);
            this.inProgress = context.getString(R.string.examExamInProgress);
            this.context = context;
        }
        this.exams = exams;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_exams, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Exam exam = exams.get(position);

        // Example: an exam with 40 questions reads "This exam has 40 questions".
        String examDescription = "This exam has " + exam.getQuestionCount() + " questions";

        holder.descriptionTextView.setText(examDescription);

        // Free exams get the free text. Paid exams that are not purchased get one of two price
        // strings, chosen by whether the category starts with the state-board prefix held in
        // DataStore.
        if (exam.getCostMoney()) {
            if(exam.getPurchased()){
                if (Prefs.getBoolean(Constants.PROMOTION_BANNER_VISIBILITY,true))
                holder.priceTextView.setText(R.string.purchased);
            } else {
                if(exam.getTestCategory().startsWith(DataStore.EXAM_NAME_START_WITH_STATE_BOARD)){
                    holder.priceTextView.setText(R.string.state_board_exams_price);
                } else {
                    holder.priceTextView.setText(R.string.non_state_board_exams_price);
                }
            }
        } else {
            holder.priceTextView.setText(freeText);
        }

        String finalName;
        // The suffix keeps the word from appearing twice. A category that already contains "Exam"
        // gets a single space, and any other gets " Exam ", so "Driving" becomes "Driving Exam ".
        String title = exam.getTestCategory().contains("Exam") ? " " : " Exam ";

        // The completion flag is read from Prefs under "Complete" plus the remote id. A completed
        // exam at any position other than 0 gets "Completed" in its title. Otherwise the reset
        // control is shown and the in-progress text is appended.
        if (DataStore.getInstance().isExamInProgress(exam.getRemoteId())) {
            String inProgressName = exam.getTestCategory();
            boolean isCompleted = Prefs.getBoolean("Complete" + exam.getRemoteId(), false);
            if (isCompleted && position != 0)  {
                finalName = inProgressName + title + "Completed";
            } else {
                holder.resetTextView.setVisibility(View.VISIBLE);
                finalName = exam.getTestCategory() + title + inProgress;

                // Row 0 always shows the bare category. If it is in progress but has no questions,
                // its progress is reset here during binding and the reset control is hidden again.
                if (position == 0) {
                    finalName = exam.getTestCategory();
                    if (exam.getQuestionCount() == 0) {
                        DataStore.getInstance().resetExam(exam.getRemoteId());
                        holder.resetTextView.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // The reset control is hidden explicitly because a holder for this row can be rebound
            // after its exam stops being in progress.
            holder.resetTextView.setVisibility(View.GONE);
            finalName = exam.getTestCategory() + title;

            if (position == 0) {
                finalName = exam.getTestCategory();
            }
        }

        holder.nameTextView.setText(finalName);

        // Clears DataStore progress and the completion flag, refreshes every row so titles and
        // reset controls are rebuilt from the new state, then logs an analytics event.
        holder.resetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataStore.getInstance().resetExam(exam.getRemoteId());
                Prefs.putBoolean("Complete" + exam.getRemoteId(), false);
                notifyDataSetChanged();
                AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_RESET, context);
            }
        });

        // The exam opens when it is free or purchased, and the question screen receives the remote
        // id as a string. The one exception is the wrong-questions exam at adapter position 0 with
        // no questions, which posts a WRONG_QUESTIONS event instead.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!exam.getCostMoney() || exam.getPurchased()) {
                    FragmentEvent fragmentEvent = new FragmentEvent(FragmentEvent.Type.QUESTION);
                    fragmentEvent.setId(String.valueOf(exam.getRemoteId()));
                    if (holder.getAdapterPosition() == 0
                            && exam.getRemoteId() == Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID) {
                        if (exam.getQuestionCount() == 0) {
                            EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.WRONG_QUESTIONS));
                        } else {
                            EventBus.getDefault().post(fragmentEvent);
                        }

                    } else {
                        EventBus.getDefault().post(fragmentEvent);
                    }

                } else {
                    // Locked paid exams start an in-app purchase with the lowercased purchase id,
                    // so the context must be a MainActivity.
                    if (exam.getCostMoney()) {
                        ((MainActivity) context).purchase(exam.getTestPurchaseId().toLowerCase(), "inapp");
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return exams != null ? exams.size() : 0;
    }

    /**
     * The item id equals the position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The view type also equals the position, so every row has its own type and a holder is only
     * recycled for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_exams_name) TextView nameTextView;
        @BindView(R.id.row_exams_description) TextView descriptionTextView;
        @BindView(R.id.row_exams_price) TextView priceTextView;
        @BindView(R.id.row_exams_reset) TextView resetTextView;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
