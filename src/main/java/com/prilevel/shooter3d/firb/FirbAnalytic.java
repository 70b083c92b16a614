/*
 * Logs a named Firebase Analytics event, with no parameters, for the activity's app.
 */
package com.prilevel.shooter3d.firb;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirbAnalytic {
    public static void logFir(Activity activity, String event) {
        FirebaseAnalytics.getInstance(activity).logEvent(event, null);
    }
}
