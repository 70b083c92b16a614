/*
 * Checks that a load failure reported before MoPub has started reaches the game as load 0, and
 * that the provider retries five seconds later, once an activity exists.
 */
package com.beldavel.LLMoPubManager;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prilevel.shooter3d.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A class of its own, so its JVM has not started MoPub yet. */
@RunWith(RobolectricTestRunner.class)
public class MoPubRewardedVideoProviderRetryTest {
    @Test
    public void failedLoadReachesTheGameAndIsRetriedFiveSecondsLater() {
        List<String> events = new ArrayList<>();
        MoPubRewardedVideoProvider provider = new MoPubRewardedVideoProvider();
        provider.setListener((adType, event, result, message) -> events.add(event + " " + result + " " + message));
        // No MainActivity has been built yet, and load 0 is already heard when initialize returns.
        provider.initialize("", null);
        assertEquals(asList("load 0 "), events);

        Robolectric.buildActivity(MainActivity.class).setup();
        // At 4900 ms no retry has happened. The next 100 ms reach the five-second mark, where
        // requested and a successful load follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(1, events.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(asList("load 0 ", "requested 1 ", "load 1 "), events);
    }
}
