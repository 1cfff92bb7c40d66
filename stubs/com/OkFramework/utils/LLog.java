// Stand-in for the channel SDK's LLog: error logging helper.
package com.OkFramework.utils;

import android.util.Log;

public final class LLog {
    private static final String TAG = "LLog";

    private LLog() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
