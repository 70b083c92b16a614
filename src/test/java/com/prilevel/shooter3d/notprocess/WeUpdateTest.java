/*
 * Tests the update dialog that MainActivity's resume check builds from the stored update_data
 * string. Its fields are split by semicolons: flag, title, message, link and an optional highest
 * version to show for. Each start stores update_data before building the activity, because setup
 * runs onResume and so the check.
 */
package com.prilevel.shooter3d.notprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;

import com.prilevel.shooter3d.activities.MainActivity;
import com.prilevel.shooter3d.sharepre.ShareBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeUpdateTest {
    private static final String LINK = "https://example.com/shooter3d";

    /**
     * WeUpdate keeps its dialog statically between checks; clearing it keeps one test's dialog out
     * of the next.
     */
    @Before
    public void forgetDialog() {
        WeUpdate.setDiaLogUpdate(null);
    }

    private static MainActivity start(String updateData) {
        ShareBase.setString(RuntimeEnvironment.getApplication(), "update_data", updateData);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateDialogOpensItsLinkAndIsBuiltAfreshNextTime() {
        // Flag 1 is a plain update: the second field becomes the title and the third the message.
        MainActivity activity = start("1;New version;Update now;" + LINK);
        AlertDialog dialog = getLatestAlertDialog();
        assertEquals("New version", shadowOf(dialog).getTitle());
        assertEquals("Update now", shadowOf(dialog).getMessage());

        click(dialog);
        // The click opens the link as the started activity's data and dismisses the dialog.
        assertEquals(Uri.parse(LINK), shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());

        // A later check after the dismissal builds a new dialog instead of reusing the old one.
        ShareBase.setString(activity, "update_data", "1;Again;Update now;" + LINK);
        WeUpdate.checkUpdate(activity);
        assertNotSame(dialog, getLatestAlertDialog());
        assertTrue(getLatestAlertDialog().isShowing());
    }

    @Test
    public void dialogShowsOnlyUpToMaxVersionAndForAPromotedAppNotInstalled() {
        // The fifth field is 0 and the app's version, 1, is above it, so no dialog appears.
        start("1;Old;Version 1 is above 0;" + LINK + ";0");
        assertNull(getLatestAlertDialog());
        // Flag 3 is a promo, and no dialog appears when the link's id names an installed package,
        // here the app's own.
        start("3;Promo;Installed;market://details?id=com.prilevel.shooter3d");
        assertNull(getLatestAlertDialog());
        // A package that isn't installed lets the promo show.
        start("3;Promo;Not installed;market://details?id=com.example.other");
        assertEquals("Not installed", shadowOf(getLatestAlertDialog()).getMessage());
    }

    @Test
    public void flagTwoShowsAtEveryCheckAndItsButtonClosesTheGame() {
        // With flag 2 the dialog is built again at every check even after dismissal, and its
        // button finishes the activity.
        MainActivity activity = start("2;Required;Update to play;" + LINK);
        AlertDialog first = getLatestAlertDialog();
        first.dismiss();
        // Idling lets the dismissal, delivered through the main looper, be handled before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        WeUpdate.checkUpdate(activity);
        assertNotSame(first, getLatestAlertDialog());

        click(getLatestAlertDialog());
        assertTrue(activity.isFinishing());
    }
}
