// Stands in for BillingClient of the Google Play billing library (1.x API, int response codes).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    // Sku type -> skus paid for; shared by all clients.
    private static final Map<String, List<String>> PURCHASES = new HashMap<>();

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    // For tests only: records that the store has been paid for sku.
    public static void recordPurchase(String skuType, String sku) {
        List<String> skus = PURCHASES.get(skuType);
        if (skus == null) {
            skus = new ArrayList<>();
            PURCHASES.put(skuType, skus);
        }
        skus.add(sku);
    }

    // For tests only: forgets every recorded purchase.
    public static void clearPurchases() {
        PURCHASES.clear();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The library connects to Google Play asynchronously, whereas this stub is ready at once and
     * only posts OK to the main looper.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        final String sku = params.getSku();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // No purchase screen is shown. A sku recorded under any type returns OK with one
                // Purchase, and any other sku returns USER_CANCELED with a null list.
                if (isPaid(sku)) {
                    List<Purchase> purchases = new ArrayList<>();
                    purchases.add(new Purchase(sku));
                    listener.onPurchasesUpdated(BillingResponse.OK, purchases);
                } else {
                    listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
                }
            }
        });
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        List<String> skus = PURCHASES.get(skuType);
        if (skus != null) {
            for (String sku : skus) {
                purchases.add(new Purchase(sku));
            }
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, purchases);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This is always an empty list, unlike the library, which returns details for the
                // requested skus.
                detailsListener.onSkuDetailsResponse(BillingResponse.OK, new ArrayList<SkuDetails>());
            }
        });
    }

    public int isFeatureSupported(String feature) {
        return BillingResponse.OK;
    }

    private static boolean isPaid(String sku) {
        for (List<String> skus : PURCHASES.values()) {
            if (skus.contains(sku)) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
