/*
 * Update dialog with one positive button that hands its link and flag to WeUpdate's click
 * listener; a dismissal goes to WeUpdate's dismiss listener. updateDialog refills an existing
 * dialog in place.
 */
package com.prilevel.shooter3d.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;

import com.prilevel.shooter3d.R;
import com.prilevel.shooter3d.notprocess.WeUpdate;

public class AppCustomDialog extends AlertDialog {
    private final Activity mActivity;

    public AppCustomDialog(Activity activity, String title, String message, String link, int flag) {
        super(activity);
        mActivity = activity;
        setOnDismissListener(new WeUpdate.UpdateDismissListener());
        updateDialog(title, message, link, flag);
    }

    public void updateDialog(String title, String message, String link, int flag) {
        setTitle(title);
        setMessage(message);
        // setButton replaces any earlier positive button, so a refilled dialog acts only on the
        // newest link and flag.
        setButton(BUTTON_POSITIVE, mActivity.getString(R.string.update_button), new WeUpdate.UpdateClickListener(link, mActivity, flag));
    }

    /**
     * A promo link names another app by its id= package: false while that app is installed.
     */
    public static boolean checkShowPromo(Activity activity, String link) {
        try {
            // Any exception, chiefly NameNotFoundException for a package that isn't installed,
            // counts as not installed and gives true.
            activity.getPackageManager().getPackageInfo(Uri.parse(link).getQueryParameter("id"), 0);
            return false;
        } catch (Exception notInstalled) {
            return true;
        }
    }
}
