// Stands in for PurchasesUpdatedListener of the Google Play billing library (1.x API).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
