/*
 * Base for ad providers that tag every event with one fixed ad type and pass it to a single
 * listener. Subclasses call the protected helpers, each of which fixes the event name and, where
 * omitted, uses result 1 or an empty message. With no listener set, events are dropped.
 */
package com.beldavel.LLMoPubManager;

public abstract class MoPubAdsProvider {
    private final int _adType;
    /**
     * Each setListener call replaces this listener, and events raised before one is set are lost.
     */
    private MoPubAdsListener _listener;

    public MoPubAdsProvider(int adType) {
        _adType = adType;
    }

    public void setListener(MoPubAdsListener listener) {
        _listener = listener;
    }

    protected void invokeAdRequestedCallback() {
        // Requested and clicked always report result 1 with an empty message.
        invoke("requested", 1, "");
    }

    protected void invokeAdLoadCallback(int result) {
        invoke("load", result, "");
    }

    protected void invokeAdLoadCallback(int result, String message) {
        invoke("load", result, message);
    }

    protected void invokeAdShowCallback(int result) {
        invoke("show", result, "");
    }

    protected void invokeAdShowCallback(int result, String message) {
        invoke("show", result, message);
    }

    protected void invokeAdHideCallback(int result, String message) {
        invoke("hide", result, message);
    }

    protected void invokeAdClickedCallback() {
        invoke("clicked", 1, "");
    }

    private void invoke(String event, int result, String message) {
        if (_listener != null) {
            _listener.onAdEvent(_adType, event, result, message);
        }
    }
}
