/*
 * Runs the game once under Robolectric and prints what the screen shows and what the game engine
 * hears. It first shows an optional update dialog from MainActivity, then plays a rewarded video
 * through MoPubRewardedVideoProvider. The video is watched to its end unless the system property
 * video is early. If the system property update_data is given, it is stored before the activity
 * starts.
 */
package com.beldavel.LLMoPubManager;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.prilevel.shooter3d.activities.MainActivity;
import com.prilevel.shooter3d.sharepre.ShareBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Not a test: the README's start command, the host's and the game engine's part. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ShadowLog.stream = System.out;
        // Stored before the activity is built, because setup runs onResume and with it the update
        // check that reads this value.
        if (System.getProperty("update_data") != null) {
            ShareBase.setString(RuntimeEnvironment.getApplication(), "update_data", System.getProperty("update_data"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("SCREEN dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage()
                    + " | [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
            // Clicking the update button and idling lets its posted work run; if the click
            // finished the activity, the run stops there.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            looper.idle();
            System.out.println("SCREEN opened " + shadowOf(activity).getNextStartedActivity().getData()
                    + "; dialog showing: " + dialog.isShowing() + "; game closed: " + activity.isFinishing());
            if (activity.isFinishing()) {
                return;
            }
        }

        MoPubRewardedVideoProvider provider = new MoPubRewardedVideoProvider();
        provider.setListener((adType, event, result, message) ->
                System.out.println("GAME hears: ad type " + adType + ", " + event + " " + result + " " + message));
        // After the start, availability is polled one simulated second at a time, so the run waits
        // through any load retries.
        provider.initialize("", null);
        while (!provider.isAvailable()) {
            looper.idleFor(Duration.ofSeconds(1));
        }
        provider.show();
        looper.idle();
        AlertDialog player = getLatestAlertDialog();
        System.out.println("SCREEN player: " + ((TextView) shadowOf(player).getView()).getText());
        // Letting VIDEO_MILLIS pass fires the player's completion; skipping this wait closes the
        // video early.
        if (!"early".equals(System.getProperty("video"))) {
            looper.idleFor(Duration.ofMillis(TTRewardVideoAd.VIDEO_MILLIS));
        }
        // The player's close handler reports a skip or a completion and then the close, which
        // idling delivers to the listener.
        player.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        looper.idle();
    }
}
