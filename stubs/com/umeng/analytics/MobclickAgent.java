// Stand-in for the Umeng analytics SDK's MobclickAgent: page/session tracking calls that only log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume|" + context);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause|" + context);
    }
}
