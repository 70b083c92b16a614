// MoPub SDK stand-in: what MoPub hands an adapter for one ad: the extras of its line item.
package com.mopub.mobileads;

import java.util.HashMap;
import java.util.Map;

public class AdData {
    private final Map<String, String> mExtras = new HashMap<>();

    public Map<String, String> getExtras() {
        return mExtras;
    }
}
