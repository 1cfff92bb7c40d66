// Stand-in for the Pangle/CSJ ad SDK's TTAdSdk: keeps the config given to init and hands out the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {
    private static final String TAG = "TTAdSdk";
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig sConfig;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
        Log.d(TAG, "init|" + sConfig);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
