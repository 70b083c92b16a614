// MoPub SDK stand-in: the reward that the rewarded-video listener hears when a video completes.
package com.mopub.mobileads;

public class MoPubReward {
    private final com.mopub.common.MoPubReward mReward;

    MoPubReward(com.mopub.common.MoPubReward reward) {
        mReward = reward;
    }
}
