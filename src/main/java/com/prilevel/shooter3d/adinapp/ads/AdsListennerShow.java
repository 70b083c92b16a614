package com.prilevel.shooter3d.adinapp.ads;

public interface AdsListennerShow {
    void onStart();

    /**
     * @param res whether the video was watched to its end
     */
    void onReward(boolean res);

    void onClose();
}
