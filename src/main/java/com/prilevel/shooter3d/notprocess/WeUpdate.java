/*
 * Reads a semicolon-separated update record from shared preferences and, depending on its flag and
 * the installed version code, shows or refreshes one shared update dialog. The static dialog
 * reference is reused while it exists, and the dismiss listener clears it so a later call builds a
 * new one. The click listener opens the stored link, then either cancels the dialog or, for flag
 * 2, calls GameManager.cleanApp.
 */
package com.prilevel.shooter3d.notprocess;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.prilevel.shooter3d.GameManager;
import com.prilevel.shooter3d.activities.AppCustomDialog;
import com.prilevel.shooter3d.mutil.LogUtil;
import com.prilevel.shooter3d.sharepre.ShareBase;

public class WeUpdate {
    /**
     * Holds at most one dialog across calls; UpdateDismissListener resets it to null so a later
     * checkUpdate creates a fresh one.
     */
    private static AppCustomDialog mDiaLogUpdate;

    static void setDiaLogUpdate(AppCustomDialog dialog) {
        mDiaLogUpdate = dialog;
    }

    public static void checkUpdate(final Activity activity) {
        try {
            int flagUpdate = 0;
            String title = "";
            String message = "";
            String linkUpdate = "";
            // With only four fields, this default lets any version code up to 100000 pass the
            // version check.
            int versionMax = 100000;
            // Stored as "flag;title;message;link[;maxVersion]"
            String data_update = ShareBase.getString(activity, "update_data", "");
            String fields[] = data_update.split(";");
            // Fewer than four fields, including the empty default, leave flagUpdate at 0 so the
            // method returns; a non-numeric flag or version falls to the outer catch and nothing
            // is shown.
            if (fields.length >= 4) {
                flagUpdate = Integer.parseInt(fields[0]);
                title = fields[1];
                message = fields[2];
                linkUpdate = fields[3];
                if (fields.length >= 5) {
                    versionMax = Integer.parseInt(fields[4]);
                }
            }
            if (flagUpdate == 0) {
                return;
            }

            // If the package lookup fails, version 1 is used, which passes any versionMax of at
            // least 1.
            int newVersion = 1;
            try {
                newVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            boolean isShow = false;
            // Flag 2 keeps the record and shows regardless of version; other flags erase the
            // record first, so each stored record shows at most once. Example: "1;T;M;L;20" with
            // version code 25 clears the record and shows nothing.
            if (flagUpdate == 2) {
                isShow = true;
            } else {
                ShareBase.setString(activity, "update_data", "");
                if (newVersion <= versionMax) {
                    isShow = true;
                }
            }
            if (isShow) {
                // Flags above 2 must also be approved by AppCustomDialog.checkShowPromo for this
                // link.
                if (flagUpdate > 2) {
                    if (!AppCustomDialog.checkShowPromo(activity, linkUpdate)) {
                        return;
                    }
                }
                if (mDiaLogUpdate == null) {
                    mDiaLogUpdate = new AppCustomDialog(activity, title, message, linkUpdate, flagUpdate);
                    mDiaLogUpdate.show();
                    return;
                }
                // A dialog that is already showing is left as it is; one that is hidden but not
                // dismissed is refilled with the new text.
                if (!mDiaLogUpdate.isShowing()) {
                    mDiaLogUpdate.updateDialog(title, message, linkUpdate, flagUpdate);
                    mDiaLogUpdate.show();
                    return;
                }
            }
        } catch (Exception ignore) {
        }
    }

    public static final class UpdateClickListener implements DialogInterface.OnClickListener {
        final String linkUpdate;
        final Activity activity;
        final int flagUpdate;

        public UpdateClickListener(String linkUpdate, Activity activity, int flagUpdate) {
            this.linkUpdate = linkUpdate;
            this.activity = activity;
            this.flagUpdate = flagUpdate;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.linkUpdate));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(browserIntent);
            } catch (Exception ignore) {
            }
            // The browser launch is tried first for every flag, and its failure is ignored; only
            // flag 2 skips cancel and calls GameManager.cleanApp.
            if (this.flagUpdate != 2) {
                LogUtil.logD("check_up dialog.cancel");
                dialog.cancel();
            } else {
                GameManager.cleanApp();
            }
        }
    }

    public static final class UpdateDismissListener implements DialogInterface.OnDismissListener {
        public UpdateDismissListener() {
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            LogUtil.logD("check_up show onDismiss");
            // Clearing the reference makes the next checkUpdate construct a new dialog instead of
            // reusing this one.
            WeUpdate.setDiaLogUpdate(null);
        }
    }
}
