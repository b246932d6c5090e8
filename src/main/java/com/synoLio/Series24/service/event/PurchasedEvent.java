package com.synoLio.Series24.service.event;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Purchases that a purchase flow ended with, or that a restore found.
 */
public class PurchasedEvent {

    private List<Purchase> purchases;
    /**
     * True when the purchases come from a restore, false when they come from a purchase flow.
     */
    private boolean restore;

    public PurchasedEvent(List<Purchase> purchases, boolean restore) {
        this.purchases = purchases;
        this.restore = restore;
    }

    public List<Purchase> getPurchases() {
        return purchases;
    }

    public boolean isRestore() {
        return restore;
    }
}
