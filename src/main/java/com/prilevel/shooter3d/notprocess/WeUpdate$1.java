package com.prilevel.shooter3d.notprocess;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.prilevel.shooter3d.GameManager;
import com.prilevel.shooter3d.mutil.LogUtil;

public final class WeUpdate$1 implements DialogInterface.OnClickListener {
    final String val$linkUpdate;
    final Activity val$activity;
    final int val$flagUpdate;

    public WeUpdate$1(String s, Activity activity, int n) {
        this.val$linkUpdate = s;
        this.val$activity = activity;
        this.val$flagUpdate = n;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A bad link or a failed start is ignored, so the dialog step below still runs.
            Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.val$linkUpdate));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.val$activity.startActivity(browserIntent);
        } catch (Exception ignore) {
        }
        // Flag 2 never cancels the dialog. GameManager.cleanApp() runs instead.
        if (this.val$flagUpdate != 2) {
            LogUtil.logD("check_up dialog.cancel");
            dialog.cancel();
        } else {
            GameManager.cleanApp();
        }
    }
}
