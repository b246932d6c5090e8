/*
 * Wraps a Play Billing client for one activity. Every operation except onRestorePurchase first
 * passes through startServiceConnectionIfNeeded, which runs it at once when the client is ready
 * and otherwise runs it after a successful connection. Results leave the class as EventBus posts
 * rather than as return values: purchase updates and restores post PurchasedEvent (flag false from
 * updates, true from restores), an already-owned item posts RestorePurchaseEvent, and
 * getAllPurchased posts AllPurchasedEvent. The client is built with this object as its purchase
 * listener, so purchases started by startPurchaseFlow return through onPurchasesUpdated.
 */
package com.synoLio.Series24.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.Series24Application;
import com.synoLio.Series24.service.event.AllPurchasedEvent;
import com.synoLio.Series24.service.event.PurchasedEvent;
import com.synoLio.Series24.service.event.RestorePurchaseEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Product ids per purchase type, keyed by the "subs" and "inapp" strings that
     * BillingClient.SkuType uses. The map is filled once in the static block and read by getSkus.
     */
    private static final HashMap<String, List<String>> SKUS = new HashMap<>();
    private static final String TAG = "BillingManager";
    private final BillingClient billingClient;
    private final Activity activity;

    static {
        SKUS.put("subs", Arrays.asList(Constants.getSubscriptionProductId()));
        SKUS.put("inapp", Constants.getPaymentProductIds());
    }

    public BillingManager(Activity activity) {
        this.activity = activity;
        // Registering this object as the listener routes each purchase result from
        // launchBillingFlow to onPurchasesUpdated; no connection is opened here.
        billingClient = BillingClient.newBuilder(this.activity).setListener(this).build();
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        Log.i(TAG, "onPurchasesUpdated() response: " + responseCode);
        Context context = Series24Application.getInstance().getApplicationContext();
        String responseError = context.getString(R.string.error);
        String responseMsgError = context.getString(R.string.something_went_wrong);
        // OK with a non-null list posts the purchases with the flag set to false. OK with a null
        // list matches no earlier branch, so the final else logs it as a failed purchase.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            EventBus.getDefault().post(new PurchasedEvent(purchases, false));
        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            responseMsgError = context.getString(R.string.purchase_canceled);
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_PURCHASE_CANCELED, context);
        } else if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
            responseMsgError = context.getString(R.string.item_already_owned);
            EventBus.getDefault().post(new RestorePurchaseEvent());
        } else {
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CANNOT_PERFORM_IN_APP_PURCHASE, context);
        }
    }

    /**
     * When the client is ready, the action runs synchronously on the calling thread. Otherwise it
     * runs later in the setup callback, and only if setup reports OK; on any other setup result
     * the action is dropped after a log line.
     */
    private void startServiceConnectionIfNeeded(final Runnable executeOnSuccess) {
        if (billingClient.isReady()) {
            if (executeOnSuccess != null) {
                executeOnSuccess.run();
            }
        } else {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
                    if (billingResponseCode == BillingClient.BillingResponse.OK) {
                        Log.i(TAG, "onBillingSetupFinished() response: " + billingResponseCode);
                        if (executeOnSuccess != null) {
                            executeOnSuccess.run();
                        }
                    } else {
                        Log.w(TAG, "onBillingSetupFinished() error code: " + billingResponseCode);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.w(TAG, "onBillingServiceDisconnected()");
                }
            });
        }
    }

    /**
     * Once connected, fetches product details for the given type and ids and passes the response
     * code and list straight to listener, which is called without a null check.
     */
    public void querySkuDetailsAsync(@BillingClient.SkuType final String itemType, final List<String> skuList,
                                     final SkuDetailsResponseListener listener) {
        startServiceConnectionIfNeeded(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(skuList).setType(itemType).build();
                billingClient.querySkuDetailsAsync(params,
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(int responseCode,
                                                             List<SkuDetails> skuDetailsList) {
                                listener.onSkuDetailsResponse(responseCode, skuDetailsList);
                            }
                        });
            }
        });
    }

    /**
     * Returns the configured ids for "subs" or "inapp", and null for any other type string.
     */
    public List<String> getSkus(@BillingClient.SkuType String type) {
        return SKUS.get(type);
    }

    /**
     * Opens the purchase screen for skuId on the stored activity; the outcome arrives
     * asynchronously in onPurchasesUpdated, not here.
     */
    public void startPurchaseFlow(String skuId, @BillingClient.SkuType final String billingType) {
        startServiceConnectionIfNeeded(new Runnable() {
            @Override
            public void run() {
                final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setType(billingType)
                        .setSku(skuId)
                        .build();

                billingClient.launchBillingFlow(activity, flowParams);
            }
        });
    }

    /**
     * Ends the billing client connection.
     */
    public void destroy() {
        billingClient.endConnection();
    }

    /**
     * Unlike the other operations, this does not connect first: when the client is not ready it
     * returns without posting anything.
     */
    public void onRestorePurchase() {

        if (!billingClient.isReady())
            return;


        // Reads cached purchases for one-time products and for subscriptions separately, so
        // subscribers can receive two PurchasedEvent posts, each flagged as a restore.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (result != null && result.getPurchasesList() != null)
            EventBus.getDefault().post(new PurchasedEvent(result.getPurchasesList(), true));

        result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        if (result != null)
            EventBus.getDefault().post(new PurchasedEvent(result.getPurchasesList(), true));


    }

    public void getAllPurchased(@BillingClient.SkuType final String skuType) {
        startServiceConnectionIfNeeded(new Runnable() {
            @Override
            public void run() {
                // The start time is taken before both queries, so the logged elapsed time covers
                // both calls and the support check.
                final long startTime = System.currentTimeMillis();
                // purchasesResult is the object that gets posted; the branches below append res2's
                // purchases to its list.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(skuType);
                Purchase.PurchasesResult res2 = billingClient.queryPurchases(skuType);


                // On the subscription path, the merged result is posted here when subscriptions
                // are supported and res2 is OK. When subscriptions are unsupported, nothing is
                // posted, whatever the first query returned.
                if (skuType == BillingClient.SkuType.SUBS) {
                    if (areSubscriptionsSupported()) {
                        final long time = System.currentTimeMillis() - startTime;

                        Log.i(TAG, "Querying purchases and subscriptions elapsed time: "
                                + time + "ms");
                        Log.i(TAG, "Querying subscriptions result code: "
                                + res2.getResponseCode()
                                + " res: " + res2.getPurchasesList().size());

                        if (res2.getResponseCode() == BillingClient.BillingResponse.OK) {
                            purchasesResult.getPurchasesList().addAll(
                                    res2.getPurchasesList());
                            EventBus.getDefault().post(new AllPurchasedEvent(purchasesResult, skuType));
                        } else {
                            Log.e(TAG, "Got an error response trying to query subscription purchases");
                        }
                    } else if (purchasesResult.getResponseCode() == BillingClient.BillingResponse.OK) {
                        Log.i(TAG, "Skipped subscription purchases query since they are not supported");
                    } else {
                        Log.w(TAG, "queryPurchases() got an error response code: " + purchasesResult.getResponseCode());
                    }
                }

                // A non-OK first query ends the run for either type before the one-time-product
                // merge below.
                if (purchasesResult.getResponseCode() != BillingClient.BillingResponse.OK) {
                    Log.w(TAG, "Billing client was null or result code (" + purchasesResult.getResponseCode()
                            + ") was bad - quitting");
                    return;
                }

                // One-time products post only when both queries succeed (0 is BillingResponse.OK).
                // Any type other than "subs" or "inapp" reaches the end without a post.
                if ((skuType == BillingClient.SkuType.INAPP) && (res2.getResponseCode() == 0)) {
                    purchasesResult.getPurchasesList().addAll(
                            res2.getPurchasesList());
                    EventBus.getDefault().post(new AllPurchasedEvent(purchasesResult, skuType));
                }

            }
        });


    }

    /**
     * Returns true only for an OK response. It queries the client directly, so it relies on the
     * client already being connected, as it is inside getAllPurchased's runnable.
     */
    public boolean areSubscriptionsSupported() {
        int responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        if (responseCode != BillingClient.BillingResponse.OK) {
            Log.w(TAG, "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        return responseCode == BillingClient.BillingResponse.OK;
    }


}
