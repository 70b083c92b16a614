// Pangolin SDK stand-in: the SDK's start and its ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i("Pangolin", "SDK started for app " + config.mAppId);
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
