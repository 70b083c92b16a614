// MoPub SDK stand-in: how an adapter reports its ad to MoPub.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

public interface AdLifecycleListener {
    interface LoadListener {
        void onAdLoaded();

        void onAdLoadFailed(MoPubErrorCode errorCode);
    }

    interface InteractionListener {
        void onAdShown();

        void onAdImpression();

        void onAdClicked();

        void onAdComplete(MoPubReward reward);

        void onAdDismissed();

        void onAdFailed(MoPubErrorCode errorCode);
    }
}
