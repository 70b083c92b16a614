// MoPub SDK stand-in: loads and shows rewarded videos through the adapter of each ad unit's line
// item, read from adserver.properties, which stands for MoPub's ad server.
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.MoPub;
import com.mopub.common.logging.MoPubLog;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Loads a rewarded ad by creating the adapter class that adserver.properties maps to the ad-unit
 * ID, with that unit's "<adUnitId>."-prefixed properties as extras, and keeps each loaded ad until
 * it is dismissed. All outcomes go to one static listener, which must be set before loading or
 * showing; any load exception becomes an UNSPECIFIED failure.
 */
public class MoPubRewardedVideos {
    private static MoPubRewardedVideoListener sListener;
    private static final Map<String, BaseAd> sReadyAds = new HashMap<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        sListener = listener;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        try (InputStream in = MoPubRewardedVideos.class.getResourceAsStream("adserver.properties")) {
            Properties server = new Properties();
            server.load(in);
            final BaseAd ad = (BaseAd) Class.forName(server.getProperty(adUnitId)).getDeclaredConstructor().newInstance();
            AdData adData = new AdData();
            for (String key : server.stringPropertyNames()) {
                if (key.startsWith(adUnitId + ".")) {
                    adData.getExtras().put(key.substring(adUnitId.length() + 1), server.getProperty(key));
                }
            }
            ad.mLoadListener = new AdLifecycleListener.LoadListener() {
                @Override
                public void onAdLoaded() {
                    sReadyAds.put(adUnitId, ad);
                    sListener.onRewardedVideoLoadSuccess(adUnitId);
                }

                @Override
                public void onAdLoadFailed(MoPubErrorCode errorCode) {
                    sListener.onRewardedVideoLoadFailure(adUnitId, errorCode);
                }
            };
            Activity activity = MoPub.getActivity();
            if (activity == null) {
                throw new IllegalStateException("MoPub is not started");
            }
            ad.checkAndInitializeSdk(activity, adData);
            ad.load(activity, adData);
        } catch (Exception e) {
            sListener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.UNSPECIFIED);
        }
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return sReadyAds.containsKey(adUnitId);
    }

    public static void showRewardedVideo(final String adUnitId) {
        final BaseAd ad = sReadyAds.get(adUnitId);
        if (ad == null) {
            sListener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE);
            return;
        }
        ad.mInteractionListener = new AdLifecycleListener.InteractionListener() {
            @Override
            public void onAdShown() {
                sListener.onRewardedVideoStarted(adUnitId);
            }

            @Override
            public void onAdImpression() {
                MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, "impression", adUnitId);
            }

            @Override
            public void onAdClicked() {
                sListener.onRewardedVideoClicked(adUnitId);
            }

            @Override
            public void onAdComplete(com.mopub.common.MoPubReward reward) {
                sListener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward(reward));
            }

            @Override
            public void onAdDismissed() {
                sReadyAds.remove(adUnitId);
                ad.onInvalidate();
                sListener.onRewardedVideoClosed(adUnitId);
            }

            @Override
            public void onAdFailed(MoPubErrorCode errorCode) {
                sListener.onRewardedVideoPlaybackError(adUnitId, errorCode);
            }
        };
        ad.show();
    }
}
