// Pangolin SDK stand-in: one ad request, for the code id of an ad placement.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    String mCodeId;

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        /** The stand-in's player fills its dialog whatever the size. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
