/*
 * Drives MoPubRewardedVideoProvider through two shows, one played for the full VIDEO_MILLIS and
 * one closed at once. It checks the events the game hears, tagged with ad type 1, and the Firebase
 * events logged.
 */
package com.beldavel.LLMoPubManager;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.prilevel.shooter3d.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoPubRewardedVideoProviderTest {
    private final List<String> events = new ArrayList<>();
    private final MoPubRewardedVideoProvider provider = new MoPubRewardedVideoProvider();

    /**
     * Clears earlier events, shows the video, lets playedMillis of simulated time pass and presses
     * the player's Close button. Each idle runs the main-thread work that the step posted.
     */
    private List<String> showAndClose(long playedMillis) {
        events.clear();
        provider.isAvailable();
        shadowOf(Looper.getMainLooper()).idle();
        provider.show();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(playedMillis));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void rewardedVideosPlayedToTheEndOrClosedEarly() {
        Robolectric.buildActivity(MainActivity.class).setup();
        provider.setListener((adType, event, result, message) -> events.add(adType + " " + event + " " + result + " " + message));
        provider.initialize("", null);
        shadowOf(Looper.getMainLooper()).idle();
        // MainActivity has already started MoPub, so the first load succeeds once the main looper
        // runs.
        assertEquals(asList("1 load 1 "), events);

        // Full play gives hide 1 with an empty message, followed by load 1 for the next video.
        assertEquals(asList("1 show 1 ", "1 hide 1 ", "1 load 1 "), showAndClose(TTRewardVideoAd.VIDEO_MILLIS));
        // Closing after 0 ms gives hide result 2 with the message Not fully watched.
        assertEquals(asList("1 show 1 ", "1 hide 2 Not fully watched", "1 load 1 "), showAndClose(0));
        List<String> analytics = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            analytics.add(item.msg);
        }
        // Both shows log onStart and onReward whether or not the video was watched; the
        // FirebaseAnalytics stub writes each event name under its tag.
        assertEquals(asList("event Show_rewarded_onStart", "event Show_rewarded_onReward",
                "event Show_rewarded_onStart", "event Show_rewarded_onReward"), analytics);
    }
}
