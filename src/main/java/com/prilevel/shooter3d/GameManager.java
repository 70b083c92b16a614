/*
 * Closes the game by finishing the stored main activity and then killing the whole process.
 */
package com.prilevel.shooter3d;

import android.os.Process;

import com.beldavel.LLMoPubManager.MoPubUtils;

public class GameManager {
    public static void cleanApp() {
        MoPubUtils.getMainActivity().finish();
        Process.killProcess(Process.myPid());
    }
}
