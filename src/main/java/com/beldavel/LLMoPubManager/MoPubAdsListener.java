package com.beldavel.LLMoPubManager;

/** The game engine's side: hears each ad event ("requested", "load", "show", "hide", "clicked"). */
public interface MoPubAdsListener {
    void onAdEvent(int adType, String event, int result, String message);
}
