// Stand-in for the Pangle/GroMore ad SDK (com.bytedance), not served here: just the members the code calls.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    /**
     * These setters keep nothing, unlike the SDK builder, which stores each value.
     */
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setMediationAdSlot(com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot slot) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
