// Stand-in for the Pangle ad SDK's ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String mCodeId;

    public String getCodeId() {
        return mCodeId;
    }

    public static class Builder {
        private final AdSlot mAdSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mAdSlot.mCodeId = codeId;
            return this;
        }

        public AdSlot build() {
            return mAdSlot;
        }
    }
}
