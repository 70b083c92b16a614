// MoPub SDK stand-in: MoPub's error codes.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    UNSPECIFIED, SERVER_ERROR, NO_FILL, NETWORK_NO_FILL, ADAPTER_CONFIGURATION_ERROR, VIDEO_NOT_AVAILABLE
}
