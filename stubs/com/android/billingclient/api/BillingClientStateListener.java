// Stands in for BillingClientStateListener of the Google Play billing library (1.x API).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode);

    void onBillingServiceDisconnected();
}
