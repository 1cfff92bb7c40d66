// Stand-in for the Pangle/CSJ ad SDK's TTFullScreenVideoAd: a loaded full-screen video; it only keeps its listeners.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class TTFullScreenVideoAd {
    private static final String TAG = "TTFullScreenVideoAd";
    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;

    public TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        // Kept but never called in this stub; the real SDK calls it as the ad is shown and closed.
        this.interactionListener = listener;
        Log.d(TAG, "setFullScreenVideoAdInteractionListener|" + slot);
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
        Log.d(TAG, "setDownloadListener|" + slot);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
