/*
 * Checks how purchases gate the paid exams. An unbought paid exam stays locked and logs a
 * cancelled purchase, while a recorded one-time purchase or a live subscription opens it. The exam
 * row's price and the promotion banner follow what the billing client reports. Purchases are
 * recorded before the action that queries them, and clicks and resumes then settle on the main
 * looper.
 */
package com.synoLio.Series24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.synoLio.Series24.fragment.instance.ExamsFragment;
import com.synoLio.Series24.fragment.instance.QuestionFragment;
import com.synoLio.Series24.service.BillingManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PurchaseTest extends AppTest {

    /**
     * Also used by ExamTest, which unlocks the same exam by recording this SKU.
     */
    static final int FIRST_PAID_ROW = 2;
    static final String FIRST_PAID_SKU = "com.series24examcenter.series24.exam.series_24_exam_1";

    private String price(int position) {
        return text(row(R.id.exams_recycler_view, position), R.id.row_exams_price);
    }

    private void resume() {
        // Pause then resume runs the activity's resume path again without rebuilding it.
        controller.pause().resume();
        idle();
    }

    @Test
    public void paidExamOpensOnlyOncePaidFor() {
        start();
        // With nothing bought the tap does not open the exam; the list stays and a Cancel_Purchase
        // event is logged.
        click(row(R.id.exams_recycler_view, FIRST_PAID_ROW));
        assertTrue(openFragment() instanceof ExamsFragment);
        assertTrue(lastAnalyticsEvent().startsWith("Cancel_Purchase "));
        assertEquals("$4.99", price(FIRST_PAID_ROW));

        BillingClient.recordPurchase(BillingClient.SkuType.INAPP, FIRST_PAID_SKU);
        // Once the purchase is recorded, the same tap opens the exam and the row's price turns to
        // Purchased.
        click(row(R.id.exams_recycler_view, FIRST_PAID_ROW));
        assertTrue(openFragment() instanceof QuestionFragment);
        assertEquals("Series 24 Exam 1", text(R.id.toolbar_caption));
        back();
        assertEquals("Purchased", price(FIRST_PAID_ROW));
    }

    @Test
    public void subscriptionUnlocksEveryExamWhileItLasts() {
        start();
        click(R.id.promotion_holder);
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.findViewById(R.id.promotion_subscribe_button));
        // Without a subscription the offer stays open after tapping subscribe.
        assertTrue(offer.isShowing());
        assertTrue(lastAnalyticsEvent().startsWith("Cancel_Purchase "));

        BillingClient.recordPurchase(BillingClient.SkuType.SUBS, Constants.getSubscriptionProductId());
        click(offer.findViewById(R.id.promotion_subscribe_button));
        assertFalse(offer.isShowing());
        // The banner becomes INVISIBLE rather than GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.promotion_holder).getVisibility());
        click(row(R.id.exams_recycler_view, FIRST_PAID_ROW));
        assertTrue(openFragment() instanceof QuestionFragment);
        back();

        // Each resume asks the store again: a lapsed subscription locks the exams and brings the
        // banner back; a live one hides it.
        BillingClient.clearPurchases();
        resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.promotion_holder).getVisibility());
        click(row(R.id.exams_recycler_view, FIRST_PAID_ROW));
        assertTrue(openFragment() instanceof ExamsFragment);

        BillingClient.recordPurchase(BillingClient.SkuType.SUBS, Constants.getSubscriptionProductId());
        resume();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.promotion_holder).getVisibility());
        click(row(R.id.exams_recycler_view, FIRST_PAID_ROW));
        assertTrue(openFragment() instanceof QuestionFragment);
    }

    @Test
    public void restoreFromTheDrawerUnlocksWithoutOpening() {
        start();
        BillingClient.recordPurchase(BillingClient.SkuType.INAPP, FIRST_PAID_SKU);
        // Drawer row 6 restores purchases: the exam list stays open and the owned exam's row shows
        // Purchased.
        clickDrawerRow(6);
        assertTrue(openFragment() instanceof ExamsFragment);
        assertEquals("Purchased", price(FIRST_PAID_ROW));
    }

    @Test
    public void storeAnswersRestoreWhenOwnedAndAreLoggedOtherwise() {
        start();
        BillingClient.recordPurchase(BillingClient.SkuType.INAPP, FIRST_PAID_SKU);
        BillingManager billing = new BillingManager(main);
        // ITEM_ALREADY_OWNED with no purchase list is handled as a restore; idle lets the
        // resulting update reach the list.
        billing.onPurchasesUpdated(BillingClient.BillingResponse.ITEM_ALREADY_OWNED, null);
        idle();
        assertEquals("Purchased", price(FIRST_PAID_ROW));

        // Any other response code is logged as an analytics event instead.
        billing.onPurchasesUpdated(3, null);
        assertTrue(lastAnalyticsEvent().startsWith("Cannot_perform_In_App_Purchases "));
    }
}
