// MoPub SDK stand-in: the start of the mediation host. It keeps the activity that its ads are for.
package com.mopub.common;

import android.app.Activity;
import android.content.Context;

public class MoPub {
    private static Activity sActivity;

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        sActivity = (Activity) context;
    }

    public static Activity getActivity() {
        return sActivity;
    }
}
