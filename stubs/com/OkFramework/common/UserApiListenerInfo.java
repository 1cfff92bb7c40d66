// Stand-in for the channel SDK's UserApiListenerInfo: account listener whose default onLogout only logs.
package com.OkFramework.common;

import android.util.Log;

public class UserApiListenerInfo {
    private static final String TAG = "UserApiListenerInfo";

    public void onLogout(Object obj) {
        Log.d(TAG, "onLogout|" + obj);
    }
}
