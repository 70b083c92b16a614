/*
 * Lazily created singleton that starts the Pangolin SDK at most once per instance and hands out ad
 * loaders only after that start. It also maps Pangolin error codes to MoPubErrorCode and reads the
 * screen size. initializeSdkIfRequired must run before getAdNative, which returns null until then.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangolin SDK once for the game and maps its error codes to MoPub's.
 */
public class PangolinAudienceAdAdapter {
    /**
     * Passed to TTAdSdk.init as the app's id on the network.
     */
    private static final String APP_ID = "5101234";

    private static PangolinAudienceAdAdapter instance;

    /**
     * Set only after TTAdSdk.init returns, so an init that throws leaves it false and the next
     * call tries again.
     */
    private boolean mSdkInitialized;

    public static PangolinAudienceAdAdapter getInstance() {
        if (instance == null) {
            instance = new PangolinAudienceAdAdapter();
        }
        return instance;
    }

    public void initializeSdkIfRequired(Activity activity) {
        if (!mSdkInitialized) {
            TTAdSdk.init(activity, new TTAdConfig.Builder().appId(APP_ID).build());
            mSdkInitialized = true;
        }
    }

    public TTAdNative getAdNative(Activity activity) {
        return mSdkInitialized ? TTAdSdk.getAdManager().createAdNative(activity) : null;
    }

    /**
     * Reads the system Resources' display metrics, so it needs no Context.
     */
    public static Point getScreenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Only 40006 has its own entry: 40006 gives ADAPTER_CONFIGURATION_ERROR, while 20001 or any
     * other code gives UNSPECIFIED.
     */
    public static MoPubErrorCode mapErrorCode(int code) {
        switch (code) {
            case 40006: // the code id is not valid
                return MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR;
            default:
                return MoPubErrorCode.UNSPECIFIED;
        }
    }
}
