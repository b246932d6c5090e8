// Stands in for SkuDetails of the Google Play billing library (1.x API).
package com.android.billingclient.api;

/**
 * This is empty here, while the library's class carries sku, price and title.
 */
public class SkuDetails {
}
