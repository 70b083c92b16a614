/*
 * Reads and writes strings in one private preferences file named after the app's package.
 */
package com.prilevel.shooter3d.sharepre;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareBase {
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        getPreferences(context).edit().putString(key, value).apply();
    }
}
