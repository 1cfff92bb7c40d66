// Stand-in for the Umeng common SDK's UMConfigure: analytics setup that only logs.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    private static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d(TAG, "init|deviceType=" + deviceType + "|pushSecret=" + (pushSecret == null || pushSecret.isEmpty() ? "empty" : "set"));
    }
}
