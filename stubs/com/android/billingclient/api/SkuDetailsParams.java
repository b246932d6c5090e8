// Stands in for SkuDetailsParams of the Google Play billing library (1.x API).
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    // The stand-in's store answers every query with no details, so it keeps none of these.
    public static class Builder {
        public Builder setSkusList(List<String> skusList) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
