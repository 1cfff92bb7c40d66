// Stand-in for the Pangle/CSJ ad SDK's TTRewardVideoAd: a loaded reward video; it only keeps its listeners.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class TTRewardVideoAd {
    private static final String TAG = "TTRewardVideoAd";
    private final AdSlot slot;
    private RewardAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;

    public TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        // Kept but never called in this stub; the real SDK calls it as the ad plays, grants its
        // reward and closes.
        this.interactionListener = listener;
        Log.d(TAG, "setRewardAdInteractionListener|" + slot);
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
        Log.d(TAG, "setDownloadListener|" + slot);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
