package com.beldavel.LLMoPubManager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubUtils {
    private static Activity _mainActivity;

    public static Activity getMainActivity() {
        return _mainActivity;
    }

    public static void setMainActivity(Activity activity) {
        _mainActivity = activity;
    }

    /**
     * Queues the runnable on the main thread, even when called from it.
     */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
