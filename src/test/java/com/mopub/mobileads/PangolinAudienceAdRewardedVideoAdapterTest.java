/*
 * Checks how PangolinAudienceAdRewardedVideoAdapter reports to MoPub. A missing code id and a
 * malformed one fail the load with different codes, an unknown Pangolin code maps to UNSPECIFIED,
 * and showing with no video fails with NETWORK_NO_FILL.
 */
package com.mopub.mobileads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PangolinAudienceAdRewardedVideoAdapterTest {
    private final List<String> events = new ArrayList<>();
    private final PangolinAudienceAdRewardedVideoAdapter adapter = new PangolinAudienceAdRewardedVideoAdapter();

    /**
     * Builds a listener of the given interface whose every call appends the method name and its
     * first argument, for example onAdLoadFailed SERVER_ERROR. Only methods with at least one
     * argument may be called on it.
     */
    private <T> T record(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> events.add(method.getName() + " " + args[0])));
    }

    private void load(String codeId) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AdData adData = new AdData();
        adData.getExtras().put("codeId", codeId);
        // Set directly, as MoPub would set it, because the test shares the package of the
        // protected field.
        adapter.mLoadListener = record(AdLifecycleListener.LoadListener.class);
        adapter.checkAndInitializeSdk(activity, adData);
        adapter.load(activity, adData);
        // Idling delivers the loader's posted result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadFailuresReachMoPubAsItsErrorCodes() throws Exception {
        // null gives SERVER_ERROR. not-a-code-id reaches the loader, which answers 40006, mapped
        // to ADAPTER_CONFIGURATION_ERROR.
        load(null);
        load("not-a-code-id");
        assertEquals(asList("onAdLoadFailed SERVER_ERROR", "onAdLoadFailed ADAPTER_CONFIGURATION_ERROR"), events);
        assertEquals(MoPubErrorCode.UNSPECIFIED, PangolinAudienceAdAdapter.mapErrorCode(20001));
    }

    @Test
    public void showWithNoVideoFailsWithNetworkNoFill() {
        adapter.mInteractionListener = record(AdLifecycleListener.InteractionListener.class);
        // No video has been loaded, so show fails at once.
        adapter.show();
        assertEquals(asList("onAdFailed NETWORK_NO_FILL"), events);
    }
}
