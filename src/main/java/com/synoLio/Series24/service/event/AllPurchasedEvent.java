package com.synoLio.Series24.service.event;

import com.android.billingclient.api.Purchase;

/**
 * The answer to a query of all purchases of one sku type, "inapp" or "subs".
 */
public class AllPurchasedEvent {

    private Purchase.PurchasesResult purchasesResult;
    /**
     * Tells which query this result answers, since "inapp" and "subs" are queried separately.
     */
    private String skuType;

    public AllPurchasedEvent(Purchase.PurchasesResult purchasesResult, String skuType) {
        this.purchasesResult = purchasesResult;
        this.skuType = skuType;
    }

    public Purchase.PurchasesResult getPurchasesResult() {
        return purchasesResult;
    }

    public String getSkuType() {
        return skuType;
    }
}
