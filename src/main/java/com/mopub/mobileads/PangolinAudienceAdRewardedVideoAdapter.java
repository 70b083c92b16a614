/*
 * Plugs Pangolin rewarded video ads into MoPub's BaseAd mediation flow. load() reads the codeId
 * from the server extras, builds an AdSlot sized to the screen and asks the Pangolin loader for a
 * rewarded video with this object as listener; onRewardVideoAdLoad or onError then reports to
 * mLoadListener. The loaded ad is kept in _rewardedVideo, which show() needs and which only
 * onInvalidate clears. While the ad is displayed, this object is its interaction listener and
 * forwards show, click, close, completion and error to mInteractionListener; each of these is
 * dropped while that listener is null.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.beldavel.LLMoPubManager.MoPubUtils;
import com.mopub.common.LifecycleListener;
import com.mopub.common.logging.MoPubLog;

import java.util.Map;

public class PangolinAudienceAdRewardedVideoAdapter extends BaseAd implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * Key in the server extras whose value is the Pangolin slot id; load fails with SERVER_ERROR
     * when the key is missing or its value is empty.
     */
    private static final String CODE_ID_KEY = "codeId";
    private TTRewardVideoAd _rewardedVideo = null;
    private String _codeId = null;
    /**
     * Drops the loaded ad, so hasVideoAvailable becomes false and show() fails until another load
     * succeeds.
     */
    @Override
    protected void onInvalidate() {
        if (_rewardedVideo != null) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM,
                    "tiktok",
                    "Performing cleanup tasks...");

            _rewardedVideo = null;
        }
    }

    // LifeCycle
    private static LifecycleListener lifecycleListener = new LifecycleListener() {

        @Override
        public void onCreate(@NonNull Activity activity) {
        }

        @Override
        public void onStart(@NonNull Activity activity) {
        }

        @Override
        public void onResume(@NonNull Activity activity) {
        }

        @Override
        public void onPause(@NonNull Activity activity) {
        }

        @Override
        public void onStop(@NonNull Activity activity) {
        }

        @Override
        public void onDestroy(@NonNull Activity activity) {
        }

        @Override
        public void onBackPressed(@NonNull Activity activity) {
        }

        @Override
        public void onRestart(@NonNull Activity activity) {
        }
    };

    /**
     * Every instance returns the same static listener, and all of its lifecycle callbacks are
     * empty.
     */
    @Nullable
    @Override
    protected LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    // Request
    @NonNull
    @Override
    protected String getAdNetworkId() {
        // Returns an empty string until load has read a codeId; the value is stored before it is
        // checked, so after a failed load it can hold the rejected empty extra.
        return _codeId == null ? "" : _codeId;
    }

    @Override
    protected boolean checkAndInitializeSdk(@NonNull Activity launcherActivity, @NonNull AdData adData) throws Exception {

        // Starts Pangolin SDK initialization through the shared adapter and returns false in every
        // case.
        PangolinAudienceAdAdapter.getInstance().initializeSdkIfRequired(launcherActivity);
        return false;
    }

    @Override
    protected void load(@NonNull Context context, @NonNull AdData adData) throws Exception {
        // Start loading
        TTAdNative adNative = PangolinAudienceAdAdapter.getInstance().getAdNative(MoPubUtils.getMainActivity());
        // The native loader is built from the main activity, not from the context passed in; if
        // there is no loader, the load fails as a configuration error.
        if (adNative == null) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            }
            return;
        }

        Map<String, String> serverExtra = adData.getExtras();
        _codeId = serverExtra.get(CODE_ID_KEY);

        if (_codeId == null || _codeId.isEmpty()) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadFailed(MoPubErrorCode.SERVER_ERROR);
            }

            return;
        }

        // Requests creatives that match the full screen size; for example, a 1080x2340 screen
        // gives setImageAcceptedSize(1080, 2340).
        Point size = PangolinAudienceAdAdapter.getScreenSize();

        AdSlot slot = new AdSlot.Builder()
                .setCodeId(_codeId)
                .setImageAcceptedSize(size.x, size.y)
                .build();

        // Completes asynchronously: onRewardVideoAdLoad or onError receives the result.
        adNative.loadRewardVideoAd(slot, this);
    }

    @Override
    protected void show() {
        // Without a loaded ad, the show fails as NETWORK_NO_FILL.
        if (_rewardedVideo == null) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.SHOW_FAILED,
                    "tiktok",
                    MoPubErrorCode.NETWORK_NO_FILL);
            if (mInteractionListener != null) {
                mInteractionListener.onAdFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
            return;
        }

        // The interaction listener is attached just before the ad is shown, so the interaction
        // callbacks below fire only for an ad shown from here.
        _rewardedVideo.setRewardAdInteractionListener(this);
        _rewardedVideo.showRewardVideoAd(MoPubUtils.getMainActivity());
    }
    /**
     * True from a successful load until onInvalidate; showing the ad does not clear the reference.
     */
    protected boolean hasVideoAvailable() {
        return _rewardedVideo != null;
    }

    // TTAdNative.RewardVideoAdListener

    @Override
    public void onError(int code, String message) {
        // The shared adapter translates Pangolin's numeric code into a MoPub code before it is
        // logged and reported.
        MoPubErrorCode errorCode = PangolinAudienceAdAdapter.mapErrorCode(code);
        MoPubLog.log(MoPubLog.AdapterLogEvent.LOAD_FAILED,
                "tiktok",
                "Loading Rewarded Video creative encountered an error: " + errorCode.toString() + ", error message: " + message);
        if (mLoadListener != null) {
            mLoadListener.onAdLoadFailed(errorCode);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // A null ad counts as no fill rather than as an error.
        if (ad == null) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.LOAD_FAILED, "tiktok");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadFailed(MoPubErrorCode.NO_FILL);
            }
        } else {
            MoPubLog.log(MoPubLog.AdapterLogEvent.LOAD_SUCCESS, "tiktok");
            _rewardedVideo = ad;
            if (mLoadListener != null) {
                mLoadListener.onAdLoaded();
            }
        }
    }

    @Override
    public void onRewardVideoCached() {

    }
    //////////////////////////////////////////////////////////////////////////////////

    // Implementation of pangolin audience NETWORK RewardedAdListener

    @Override
    public void onAdShow() {
        if (mInteractionListener == null) {
            return;
        }
        MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM,
                "tiktok",
                "rewarded video show");

        if (mInteractionListener != null) {
            // One Pangolin show event is reported to MoPub as both shown and an impression.
            mInteractionListener.onAdShown();
            mInteractionListener.onAdImpression();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (mInteractionListener == null) {
            return;
        }
        MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM,
                "tiktok",
                "rewarded video clicked");

        mInteractionListener.onAdClicked();
    }

    @Override
    public void onAdClose() {
        if (mInteractionListener == null) {
            return;
        }
        MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM,
                "tiktok",
                "rewarded video closed");
        mInteractionListener.onAdDismissed();
    }

    @Override
    public void onVideoComplete() {
        if (mInteractionListener == null) {
            return;
        }

        // The reward passed on always has an empty label and amount 0; onRewardVerify does not
        // affect it.
        com.mopub.common.MoPubReward reward = com.mopub.common.MoPubReward.success("", 0);
        mInteractionListener.onAdComplete(reward);
    }

    @Override
    public void onVideoError() {
        if (mInteractionListener == null) {
            return;
        }
        MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM,
                "tiktok",
                "rewarded video error");
        // This callback carries no code, so every playback error is reported as UNSPECIFIED.
        mInteractionListener.onAdFailed(MoPubErrorCode.UNSPECIFIED);
    }

    @Override
    public void onRewardVerify(boolean verify, int amount, String name) {

    }

    @Override
    public void onSkippedVideo() {

    }
}
