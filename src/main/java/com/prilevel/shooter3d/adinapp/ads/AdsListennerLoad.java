/*
 * Tells the game whether a gift ad load started by AdsHelper.loadGift4ThisTurn succeeded or
 * failed.
 */
package com.prilevel.shooter3d.adinapp.ads;

public interface AdsListennerLoad {
    void onLoaded();

    void onloadFail();
}
