/*
 * Entry activity that records itself for the ad code, starts MoPub with the gift ad unit and runs
 * the update check on every resume.
 */
package com.prilevel.shooter3d.activities;

import android.app.Activity;
import android.os.Bundle;

import com.beldavel.LLMoPubManager.MoPubUtils;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.prilevel.shooter3d.adinapp.ads.AdsHelper;
import com.prilevel.shooter3d.notprocess.WeUpdate;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored first, so GameManager.cleanApp and the ad code can reach the activity.
        MoPubUtils.setMainActivity(this);
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(AdsHelper.GIFT_AD_UNIT_ID).build(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike onCreate, onResume runs again each time the activity returns to the front.
        WeUpdate.checkUpdate(this);
    }
}
