// Pangolin SDK stand-in: loads ads on the main thread. A code id of the network's form (digits)
// gets a rewarded video; any other gets error 40006, an invalid code id.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private static final int ERROR_CODE_ID_INVALID = 40006;

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slot.mCodeId.matches("\\d+")) {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.mCodeId));
                listener.onRewardVideoCached();
            } else {
                listener.onError(ERROR_CODE_ID_INVALID, "invalid code id " + slot.mCodeId);
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
