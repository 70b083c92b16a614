/*
 * Connects the app's AdsHelper gift (rewarded) ads to the MoPubAdsProvider callback methods, and
 * also accepts MoPub rewarded video listener events. Loads and shows are requested from AdsHelper
 * on the UI thread. Results come back through the AdsHelper listener methods or the MoPub listener
 * methods, and both paths call the invoke...Callback methods. The instance flags track one show:
 * show() clears them, a start sets _isShowing, completion sets _isWatched, and the MoPub close
 * reads both to choose the hide code. Failed loads and closes trigger reloads, and a guard lets
 * only one delayed reload wait at a time.
 */
package com.beldavel.LLMoPubManager;

import android.os.Handler;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubReward;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.prilevel.shooter3d.adinapp.ads.AdsHelper;
import com.prilevel.shooter3d.adinapp.ads.AdsListennerLoad;
import com.prilevel.shooter3d.adinapp.ads.AdsListennerShow;
import com.prilevel.shooter3d.firb.FirbAnalytic;
import com.prilevel.shooter3d.mutil.LogUtil;

import java.util.Map;
import java.util.Set;

class MoPubRewardedVideoProvider extends MoPubAdsProvider implements MoPubRewardedVideoListener, AdsListennerShow, AdsListennerLoad{

    private static final String TAG = "MoPubRewardedVideoProvider";

    /**
     * Milliseconds before a retry after a failed load; both failure callbacks use it, so a failure
     * schedules a retry 5000 ms later unless one is already waiting.
     */
    private static final int DEFAULT_DELAY_AFTER_LOADING_FAILED = 5000;
    private static final int DEFAULT_DELAY_AFTER_SHOW_COMPLETE = 1000;

    public String _adUnitId = "";

    public boolean _isShowing = false;
    public boolean _isClicked = false;
    /**
     * Set only by onRewardedVideoCompleted and cleared by show(); onRewardedVideoClosed reads it
     * to choose hide code 1 or 2.
     */
    public boolean _isWatched = false;

    /**
     * Lets load(int) keep at most one delayed load waiting; the delayed runnable clears it before
     * it loads.
     */
    public boolean _isLoadingDelayed = false;
    private boolean _isProviderAvailable = false;

    public MoPubRewardedVideoProvider()
    {
        super(1);
    }

    public void initialize(String adUnitId, Map<String, Object> params)
    {
        // The ad unit id and params are ignored; the helper is asked to load with this object as
        // listener, so onLoaded or onloadFail reports the result.
        AdsHelper.getInstance().loadGift4ThisTurn(this);
    }

    /**
     * Static, so the queued-check guard and the cached result are shared by every instance.
     */
    private static boolean isRunningAvailable;
    private static boolean isAvalableAdsGift;
    /**
     * Returns the cached result of the latest finished helper check and, if no check is queued,
     * posts a new one to the UI thread; that new check changes this call's return only if its
     * runnable has already run, so a caller can see an older value until a later call.
     */
    public boolean isAvailable()
    {
        if (!isRunningAvailable){
            isRunningAvailable = true;
            MoPubUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isAvalableAdsGift = AdsHelper.getInstance().isGift4Show(true);
                    isRunningAvailable = false;
                }
            });
        }

        LogUtil.logD("Gift isAvailable res="+ isAvalableAdsGift);
        return isAvalableAdsGift;
    }

    public void load()
    {
        MoPubUtils.runOnUiThread(new Runnable() {
            public void run()
            {
                // Skips the request when an ad is already reported available.
                if (assertProviderAvailable() && isAvailable() == false)
                {
                    // Invoke callback
                    invokeAdRequestedCallback();
                    AdsHelper.getInstance().loadGift4ThisTurn(MoPubRewardedVideoProvider.this);
                }
            }
        });
    }

    public void load(int delay)
    {
        if (assertProviderAvailable() && isAvailable() == false)
        {
            if (delay <= 0)
            {
                load();
            }
            else
            {
                // A call made while a delayed load is waiting is dropped; for example, two
                // failures within 5000 ms give one retry, not two.
                if (_isLoadingDelayed == false)
                {
                    _isLoadingDelayed = true;

                    // new Handler() binds to the calling thread's Looper, so this path needs a
                    // thread with a Looper, and the retry runs on that thread.
                    Handler handler = new Handler();

                    final Runnable r = new Runnable()
                    {
                        public void run()
                        {
                            _isLoadingDelayed = false;
                            load();
                        }
                    };

                    handler.postDelayed(r, delay);
                }
            }
        }
    }

    public void show()
    {
        // Run on main thread
        MoPubUtils.runOnUiThread(new Runnable() {
            public void run()
            {
                // The flags are reset only when an ad is available, so the callbacks of this show
                // start from a cleared state.
                if (assertProviderAvailable() && isAvailable() == true)
                {
                    _isWatched = false;
                    _isClicked = false;
                    _isShowing = false;

                    AdsHelper.getInstance().showGift(MoPubUtils.getMainActivity(), MoPubRewardedVideoProvider.this);
                }
            }
        });
    }

    public boolean assertProviderAvailable()
    {
        // Always true, so the provider checks in load and show come down to the availability check
        // alone.
        return  true;
    }

    @Override
    public void onLoaded() {
        invokeAdLoadCallback(1);
    }

    @Override
    public void onloadFail() {
        invokeAdLoadCallback(0, "");
        // Retries through load(int), which does nothing if an ad is already available or a retry
        // is already waiting.
        load(DEFAULT_DELAY_AFTER_LOADING_FAILED);
    }

    @Override
    public void onStart() {
        _isShowing = true;
        invokeAdShowCallback(1);
        FirbAnalytic.logFir(MoPubUtils.getMainActivity(), "Show_rewarded_onStart");
    }

    @Override
    public void onReward(boolean res) {
        if (res) {
            invokeAdHideCallback(1, "");
        }else {
            invokeAdHideCallback(2, "Not fully watched");
        }
        FirbAnalytic.logFir(MoPubUtils.getMainActivity(), "Show_rewarded_onReward");
    }

    @Override
    public void onClose() {
        _isShowing = false;
        // Reloads at once through the helper, without going through load() and its availability
        // check.
        AdsHelper.getInstance().loadGift4ThisTurn(MoPubRewardedVideoProvider.this);
    }

    @Override
    public void onRewardedVideoClicked(String adUnitId)
    {
        LogUtil.logD("onRewardedVideoClicked: ");
        _isClicked = true;
        invokeAdClickedCallback();
    }

    @Override
    public void onRewardedVideoLoadSuccess(String adUnitId) {
        LogUtil.logD("onRewardedVideoLoadSuccess: ");
        invokeAdLoadCallback(1);
    }

    @Override
    public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        invokeAdLoadCallback(0, errorCode.toString());

        // Retry loading
        load(DEFAULT_DELAY_AFTER_LOADING_FAILED);
    }

    @Override
    public void onRewardedVideoStarted(String adUnitId) {
        LogUtil.logD("onRewardedVideoStarted: ");

        // Set flags
        _isShowing = true;

        // Invoke callback
        invokeAdShowCallback(1);
    }

    @Override
    public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {

        // Set flags
        _isShowing = false;

        // Invoke callback
        invokeAdShowCallback(0, errorCode.toString());
    }

    @Override
    public void onRewardedVideoClosed(String adUnitId) {
        // Captured before the flag is cleared, so a hide result is reported only if
        // onRewardedVideoStarted ran; a close without a start reports nothing.
        boolean isShowing = _isShowing;

        // Set flags
        _isShowing = false;

        // Retry loading
        load(DEFAULT_DELAY_AFTER_SHOW_COMPLETE);

        // Check whether video was watched entirely
        if (isShowing)
        {
            if (_isWatched)
            {
                invokeAdHideCallback(1, "");
            }
            else
            {
                invokeAdHideCallback(2, "Not fully watched");
            }
        }
    }

    public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
        LogUtil.logD("onRewardedVideoCompleted: ");
        _isWatched = true;
    }
}
