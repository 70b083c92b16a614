/*
 * Singleton wrapping MoPub's rewarded videos for one gift ad unit. loadGift4ThisTurn and showGift
 * store the listeners that MoPub's later callbacks go to, and a completion flag decides what
 * onReward reports when the video closes. getInstance registers the instance with MoPub on first
 * use. A load event needs loadGift4ThisTurn to have run first, and a show event needs showGift to
 * have run first.
 */
package com.prilevel.shooter3d.adinapp.ads;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubReward;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.Set;

/**
 * The game's gift ads: MoPub rewarded videos. Hands MoPub's events to the last listeners given.
 */
public class AdsHelper implements MoPubRewardedVideoListener {
    /**
     * Also passed to MoPub's start in MainActivity.
     */
    public static final String GIFT_AD_UNIT_ID = "a3d1c0f2e5b84c7d9e6f1a2b3c4d5e6f";

    private static AdsHelper instance;

    private AdsListennerLoad mLoadListener;
    private AdsListennerShow mShowListener;
    private boolean mGiftCompleted;

    public static AdsHelper getInstance() {
        if (instance == null) {
            instance = new AdsHelper();
            // Registered only when the instance is created, so MoPub's events reach this helper
            // once getInstance has run.
            MoPubRewardedVideos.setRewardedVideoListener(instance);
        }
        return instance;
    }

    /**
     * Replaces any earlier load listener, so only the latest caller hears this load's result.
     */
    public void loadGift4ThisTurn(AdsListennerLoad listener) {
        mLoadListener = listener;
        MoPubRewardedVideos.loadRewardedVideo(GIFT_AD_UNIT_ID);
    }

    public boolean isGift4Show(boolean isGift) {
        return MoPubRewardedVideos.hasRewardedVideo(GIFT_AD_UNIT_ID);
    }

    public void showGift(Activity activity, AdsListennerShow listener) {
        mShowListener = listener;
        // Reset before each show, so a completion from an earlier show cannot count for this one.
        mGiftCompleted = false;
        MoPubRewardedVideos.showRewardedVideo(GIFT_AD_UNIT_ID);
    }

    @Override
    public void onRewardedVideoLoadSuccess(String adUnitId) {
        mLoadListener.onLoaded();
    }

    @Override
    public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        mLoadListener.onloadFail();
    }

    @Override
    public void onRewardedVideoStarted(String adUnitId) {
        mShowListener.onStart();
    }

    @Override
    public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
        // A playback error ends the show with onClose alone; onReward isn't sent.
        mShowListener.onClose();
    }

    @Override
    public void onRewardedVideoClicked(String adUnitId) {
        // No game listener hears clicks.
    }

    @Override
    public void onRewardedVideoClosed(String adUnitId) {
        // Reward comes before close and says whether completion arrived during this show: for
        // example, a video closed early gives onReward(false) and then onClose().
        mShowListener.onReward(mGiftCompleted);
        mShowListener.onClose();
    }

    @Override
    public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
        // Only records completion; the game hears about it when the video closes.
        mGiftCompleted = true;
    }
}
