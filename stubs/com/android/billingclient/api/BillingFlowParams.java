// Stands in for BillingFlowParams of the Google Play billing library (1.x API).
package com.android.billingclient.api;

public class BillingFlowParams {

    private String sku;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        // The stand-in's store tells purchases apart by sku alone.
        public Builder setType(String type) {
            return this;
        }

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
