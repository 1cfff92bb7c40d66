// Stand-in for an outside plug-in entry point whose service is unknown: it only logs.
package com.game.plugin;

import android.app.Activity;
import android.util.Log;

public final class protocol {
    private static final String TAG = "protocol";

    private protocol() {
    }

    public static void r(Activity activity) {
        Log.d(TAG, "r|" + activity);
    }
}
