/*
 * Writes debug messages to logcat under the single tag shooter3d.
 */
package com.prilevel.shooter3d.mutil;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "shooter3d";

    public static void logD(String message) {
        Log.d(TAG, message);
    }
}
