// MoPub SDK stand-in: would hear the end of MoPub's start; the game passes none.
package com.mopub.common;

public interface SdkInitializationListener {
}
