// MoPub SDK stand-in: MoPub's log, written to logcat under the tag MoPub.
package com.mopub.common.logging;

import android.util.Log;

import java.util.Arrays;

public class MoPubLog {
    public enum AdapterLogEvent { CUSTOM, LOAD_SUCCESS, LOAD_FAILED, SHOW_FAILED }

    public static void log(AdapterLogEvent event, Object... args) {
        Log.d("MoPub", event + " " + Arrays.toString(args));
    }
}
