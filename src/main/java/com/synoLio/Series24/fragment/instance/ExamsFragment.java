/*
 * Shows the list of exams with two banners (promotion and question of the day) and keeps exam lock
 * state and banner visibility in step with billing results that arrive on the event bus.
 * onCreateView inflates and binds the layout and fills the banner texts. onViewCreated restores
 * banner visibility from stored preferences and builds the exam list from the shared data store,
 * restarting at SplashActivity when no exams are loaded. The purchase handlers unlock exams in the
 * data store, store the promotion flag, and then rebuild or refresh the adapter that was created
 * during view setup.
 */
package com.synoLio.Series24.fragment.instance;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.activity.MainActivity;
import com.synoLio.Series24.activity.SplashActivity;
import com.synoLio.Series24.adapter.ExamsAdapter;
import com.synoLio.Series24.fragment.BaseFragment;
import com.synoLio.Series24.fragment.FragmentEvent;
import com.synoLio.Series24.model.databaseModel.DataBaseModel;
import com.synoLio.Series24.service.AnalyticSingleton;
import com.synoLio.Series24.service.DataStore;
import com.synoLio.Series24.service.event.AllPurchasedEvent;
import com.synoLio.Series24.service.event.DisableBannersEvent;
import com.synoLio.Series24.service.event.PurchasedEvent;
import com.synoLio.Series24.util.DividerItemDecoration;
import com.synoLio.Series24.util.Util;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExamsFragment extends BaseFragment {

    @BindView(R.id.exams_recycler_view)
    RecyclerView examsRecyclerView;

    @BindView(R.id.promotion_text_view)
    TextView promotionTextView;

    @BindView(R.id.promotion_holder)
    ConstraintLayout promotionBanner;

    @BindView(R.id.question_of_the_day_holder)
    ConstraintLayout questionOfTheDayBanner;

    @BindView(R.id.question_of_the_day_text_view)
    TextView questionOfTheDayTextView;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls the bound view
     * fields when the view is torn down.
     */
    Unbinder unbinder;

    /**
     * Kept after a banner click so that a later subscription purchase can dismiss the dialog if it
     * is still showing.
     */
    Dialog dialog;

    /**
     * Created in initExamsRecyclerView, replaced after a subscription purchase, and refreshed by
     * both purchase handlers, which call it without a null check.
     */
    ExamsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exams, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Replace the placeholder in the banner texts with a star emoji
        String subscriptionBannerText = getString(R.string.subscriptionBannerText);
        subscriptionBannerText = subscriptionBannerText.replace("22113366", Constants.GLOWING_STAR);
        promotionTextView.setText(subscriptionBannerText);

        // The question-of-the-day text gets the same placeholder substitution as the promotion
        // text.
        String questionOfTheDay = getString(R.string.questionOfTheDayBannerText);
        questionOfTheDay = questionOfTheDay.replace("22113366", Constants.GLOWING_STAR);
        questionOfTheDayTextView.setText(questionOfTheDay);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarCaption(getString(R.string.examsViewTitle));

        // If promotion banner visibility is false hide the promotion banner
        if (!Prefs.getBoolean(Constants.PROMOTION_BANNER_VISIBILITY, true)) {

            if (Prefs.getBoolean(Constants.NOTIFICATION_FROM_BANNER_DISABLED, false)) {
                promotionBanner.setVisibility(View.GONE);
            } else {
                promotionBanner.setVisibility(View.INVISIBLE);
            }

        }

        // With banners disabled, setBannersVisible(false) also hides the question-of-the-day
        // banner, and it hides the promotion banner only when its flag is off.
        if (Prefs.getBoolean(Constants.NOTIFICATION_FROM_BANNER_DISABLED, false)) {
            setBannersVisible(false);
        }

        // A stored flag puts a count of one on the toolbar notification icon.
        if (Prefs.getBoolean(Constants.SHOW_NOTIFICATION_ICON, false)) {
            setToolbarNotificationCount(1);
        }

        initExamsRecyclerView();

    }


    void initExamsRecyclerView() {

        DataBaseModel dataBaseModel;

        // When the data store has no instance, nothing here runs and the list stays empty with no
        // adapter.
        if (DataStore.getInstance() != null) {

            dataBaseModel = DataStore.getInstance().getDataBaseModel();

            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            examsRecyclerView.setLayoutManager(layoutManager);
            examsRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider));
            if (dataBaseModel != null && dataBaseModel.getExams() != null) {
                adapter = new ExamsAdapter(getActivity(), dataBaseModel.getExams());
                examsRecyclerView.setAdapter(adapter);
            } else {
                // No exam data is loaded, so the app finishes this activity and starts over from
                // SplashActivity.
                getActivity().finish();
                startActivity(new Intent(getActivity(), SplashActivity.class));
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.promotion_holder)
    public void promotionHolderOnClick() {
        // A full-screen dialog with no title bar, stored in the field so onPurchasedEvent can
        // close it.
        dialog = new Dialog(getContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        Util.showPromotionDialog(getActivity(), dialog);

        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_SUBSCRIPTION_BANNER, getActivity());
    }

    @OnClick(R.id.question_of_the_day_holder)
    public void questionOfTheDayHolderOnClick() {

        Util.showQuestionOfTheDayDialog(getActivity());

        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_QUESTION_OF_THE_DAY_BANNER, getActivity());
    }

    /**
     * The first purchase whose SKU matches the subscription id, ignoring case, unlocks every exam
     * and ends the handler. If none matches, the whole list is treated as individual exam
     * purchases.
     */
    @Subscribe
    public void onPurchasedEvent(PurchasedEvent event) {

        List<Purchase> purchases = event.getPurchases();

        for (Purchase purchase : purchases) {
            if (purchase.getSku().equalsIgnoreCase(Constants.getSubscriptionProductId())) {
                DataStore.getInstance().unlockAllExams(true);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                AnalyticSingleton.getInstance().logEvent(Constants.EVENT_PURCHASED_MONTHLY_SUBSCRIPTION, getActivity());

                // If the question banner is GONE, the promotion banner becomes GONE too, so the
                // row takes no space. Otherwise it becomes INVISIBLE and keeps its place beside
                // the visible banner.
                if (questionOfTheDayBanner.getVisibility() == View.GONE) {
                    promotionBanner.setVisibility(View.GONE);
                } else {
                    promotionBanner.setVisibility(View.INVISIBLE);
                }

                // Stored so that onViewCreated hides the banner the next time the view is built.
                Prefs.putBoolean(Constants.PROMOTION_BANNER_VISIBILITY, false);

                // Builds a new adapter from the data store's current exam list instead of
                // notifying the old one.
                adapter = new ExamsAdapter(getActivity(), DataStore.getInstance().getDataBaseModel().getExams());
                examsRecyclerView.setAdapter(adapter);

                // Returning here skips the per-exam unlock, the navigation events and the final
                // notify; the new adapter already reflects the unlock.
                return;
            }
        }

        DataStore.getInstance().unlockExam(purchases);

        // For new purchases (not restores), each purchase is logged under two events and posts a
        // QUESTION FragmentEvent for the exam mapped from its SKU. With several purchases, several
        // events are posted in list order.
        if (!event.isRestore()) {

            for (Purchase purchase : purchases) {

                AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_PURCHASED, getActivity());
                AnalyticSingleton.getInstance().logEvent("Purchased Exam " + purchase.getSku(), getActivity());

                FragmentEvent fragmentEvent = new FragmentEvent(FragmentEvent.Type.QUESTION);
                fragmentEvent.setId(String.valueOf(DataStore.getInstance().getExamIdByPurchaseId(purchase.getSku())));
                EventBus.getDefault().post(fragmentEvent);
            }
        }

        // Redraws the list so the newly unlocked exams show their new state.
        adapter.notifyDataSetChanged();
    }

    /**
     * true only shows the question-of-the-day banner. false hides it, and hides the promotion
     * banner only when the stored promotion flag is off, so this method never shows the promotion
     * banner.
     */
    private void setBannersVisible(boolean isVisible) {
        if (isVisible) {
            questionOfTheDayBanner.setVisibility(View.VISIBLE);
        } else {
            questionOfTheDayBanner.setVisibility(View.GONE);
            if (!Prefs.getBoolean(Constants.PROMOTION_BANNER_VISIBILITY, true)) {
                promotionBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the banners at runtime the same way the stored disable flag does in onViewCreated.
     */
    @Subscribe
    public void onDisableBannersEvent(DisableBannersEvent event) {
        setBannersVisible(false);
    }

    /**
     * Reconciles against the full purchase list from billing. The all-exams id is compared with
     * case-sensitive equals, unlike the case-insensitive subscription check in onPurchasedEvent.
     */
    @Subscribe
    public void onAllPurchasedEvent(AllPurchasedEvent event) {

        Purchase.PurchasesResult purchasesResult = event.getPurchasesResult();

        boolean purchased = false;

        for (Purchase purchase : purchasesResult.getPurchasesList()) {

            if (purchase.getSku().equals("com.series24examcenter.series24.exam.allexams")) {

                DataStore.getInstance().unlockAllExams(true);
                purchased = true;

                Prefs.putBoolean(Constants.PROMOTION_BANNER_VISIBILITY, false);
                // Only a visible banner is made INVISIBLE. A banner that is already GONE stays
                // GONE.
                if (promotionBanner.getVisibility() == View.VISIBLE) {
                    promotionBanner.setVisibility(View.INVISIBLE);
                }

            }
        }

        // When no all-exams purchase is found and the query was for subscriptions, all exams are
        // relocked, the banner is shown again and MainActivity is asked for the in-app purchases.
        // For any other SKU type, a non-empty list unlocks individual exams.
        if (!purchased) {

            if (event.getSkuType().equalsIgnoreCase(BillingClient.SkuType.SUBS)) {

                DataStore.getInstance().unlockAllExams(false);

                Prefs.putBoolean(Constants.PROMOTION_BANNER_VISIBILITY, true);
                promotionBanner.setVisibility(View.VISIBLE);

                // This skips the call when the fragment is detached. The cast requires the host to
                // be MainActivity.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).getAllInAppsPurchased();
                }

            } else {
                if (!purchasesResult.getPurchasesList().isEmpty()) {
                    DataStore.getInstance().unlockExam(purchasesResult.getPurchasesList());
                }
            }
        }

        // Runs on every path, so the adapter must already exist when this event arrives.
        adapter.notifyDataSetChanged();
    }
}
