// Stand-in for the Pangle/CSJ ad SDK's TTAdManager: creates the ad loader; loads answer later on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class TTAdManager {
    private static final String TAG = "TTAdManager";

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new AdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
        // Only logs in this stub; the real SDK asks the user for the permissions it needs.
        Log.d(TAG, "requestPermissionIfNecessary");
    }

    private static final class AdNative implements TTAdNative {
        private final Context context;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        AdNative(Context context) {
            this.context = context;
        }

        @Override
        public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
            Log.d(TAG, "loadRewardVideoAd|" + slot);
            // Always succeeds on a later turn of the main loop, and onError is never called; a
            // real load goes over the network and can fail.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                    listener.onRewardVideoCached();
                }
            });
        }

        @Override
        public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
            Log.d(TAG, "loadFullScreenVideoAd|" + slot);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot));
                    listener.onFullScreenVideoCached();
                }
            });
        }

        @Override
        public void loadBannerExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
            Log.d(TAG, "loadBannerExpressAd|" + slot);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    int count = Math.max(1, slot.getAdCount());
                    List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>(count);
                    for (int i = 0; i < count; i++) {
                        ads.add(new TTNativeExpressAd(context, slot));
                    }
                    listener.onNativeExpressAdLoad(ads);
                }
            });
        }
    }
}
