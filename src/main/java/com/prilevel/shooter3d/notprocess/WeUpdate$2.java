package com.prilevel.shooter3d.notprocess;

import android.content.DialogInterface;

import com.prilevel.shooter3d.mutil.LogUtil;

public final class WeUpdate$2 implements DialogInterface.OnDismissListener {
    public WeUpdate$2() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtil.logD("check_up show onDismiss");
        // The next checkUpdate then builds a fresh dialog instead of reusing this one.
        WeUpdate.setDiaLogUpdate(null);
    }
}
