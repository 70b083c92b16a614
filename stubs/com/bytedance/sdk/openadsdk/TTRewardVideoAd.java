// Pangolin SDK stand-in: one rewarded video, played by a plain dialog. It completes when
// VIDEO_MILLIS have run; a tap on its text is a click; its close button ends it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class TTRewardVideoAd {
    public static final long VIDEO_MILLIS = 5000;

    private final String mCodeId;
    private RewardAdInteractionListener mListener;
    private boolean mComplete;

    TTRewardVideoAd(String codeId) {
        mCodeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * No video plays: a text dialog takes its place. Only onAdShow, onAdVideoBarClick,
     * onVideoComplete, onSkippedVideo and onAdClose are ever called, never onRewardVerify, which
     * Pangolin's own player sends to confirm a reward.
     */
    public void showRewardVideoAd(Activity activity) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable complete = () -> {
            mComplete = true;
            mListener.onVideoComplete();
        };
        TextView video = new TextView(activity);
        video.setText("Rewarded video " + mCodeId);
        video.setOnClickListener(view -> mListener.onAdVideoBarClick());
        new AlertDialog.Builder(activity).setView(video).setCancelable(false)
                .setNegativeButton("Close", (dialog, which) -> {
                    handler.removeCallbacks(complete);
                    if (!mComplete) {
                        mListener.onSkippedVideo();
                    }
                    mListener.onAdClose();
                }).show();
        mListener.onAdShow();
        handler.postDelayed(complete, VIDEO_MILLIS);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name);

        void onSkippedVideo();
    }
}
