// Stand-in for the Pangle/CSJ ad SDK's TTNativeExpressAd: a banner whose render() posts a plain coloured view of the slot's size.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class TTNativeExpressAd {
    private static final String TAG = "TTNativeExpressAd";
    private static final int INTERACTION_TYPE_BROWSER = 2;
    private final Context context;
    private final AdSlot slot;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;

    public TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public int getInteractionType() {
        // A fixed value in this stub; the real SDK reports the type of the loaded ad.
        return INTERACTION_TYPE_BROWSER;
    }

    /** Answers later on the main thread: onRenderSuccess with the slot's express size in dp. */
    public void render() {
        Log.d(TAG, "render|" + slot);
        // Always calls onRenderSuccess with a plain orange view; the real SDK renders the ad's
        // content and can call onRenderFail.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                float widthDp = slot.getExpressViewAcceptedWidth();
                float heightDp = slot.getExpressViewAcceptedHeight();
                float density = context.getResources().getDisplayMetrics().density;
                View view = new View(context);
                view.setBackgroundColor(Color.rgb(255, 140, 0));
                view.setMinimumWidth(Math.round(widthDp * density));
                view.setMinimumHeight(Math.round(heightDp * density));
                interactionListener.onRenderSuccess(view, widthDp, heightDp);
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
