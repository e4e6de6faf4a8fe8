// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk 4.x), not served here: what a request asks for.
package com.bytedance.sdk.openadsdk;

/**
 * Builder keeps only the code id, dropping the sizes, ad type, count and bid that Pangle's slot
 * carries.
 */
public class AdSlot {
    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder withBid(String bid) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
