// Stand-in for the channel SDK's Lgame: init, guest sign-in, real-name check and role reporting; no payment is ever made.
package com.OkFramework.common;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

public final class Lgame {
    private static final String TAG = "Lgame";
    private static boolean sInitialized;
    private static String sGuestCode;

    private Lgame() {
    }

    public static void setWelcome(boolean show) {
        Log.d(TAG, "setWelcome|" + show);
    }

    public static void closeChangeAccount(boolean close) {
        Log.d(TAG, "closeChangeAccount|" + close);
    }

    public static void onCreate(Activity activity) {
        Log.d(TAG, "onCreate|" + activity);
    }

    public static void setUserListener(UserApiListenerInfo listener) {
        Log.d(TAG, "setUserListener|" + listener);
    }

    public static void isReal(Activity activity, IRealNameCallback callback) {
        Log.d(TAG, "isReal|userCode=" + sGuestCode + "|notRealName");
        callback.notRealName(sGuestCode);
    }

    public static void init(Activity activity, String gameId, String key, InitListener listener) {
        boolean ok = gameId != null && !gameId.isEmpty() && key != null && !key.isEmpty();
        Log.d(TAG, "init|gameId=" + gameId + "|key=" + (key == null || key.isEmpty() ? "empty" : "set") + "|ok=" + ok);
        if (!ok) {
            listener.fail("game id and key are required");
            return;
        }
        sInitialized = true;
        listener.initSuccess("init success");
    }

    public static void setPaymentCallback(IPaymentCallback callback) {
        Log.d(TAG, "setPaymentCallback|" + callback);
    }

    public static void login(Activity activity, LoginListener listener) {
        if (!sInitialized) {
            Log.d(TAG, "login|fail: not initialized");
            listener.fail("not initialized");
            return;
        }
        if (sGuestCode == null) {
            sGuestCode = "guest-" + UUID.randomUUID().toString().substring(0, 8);
        }
        LoginMessageInfo info = new LoginMessageInfo(sGuestCode, sGuestCode);
        Log.d(TAG, "login|success|" + info);
        listener.loginSuccess(info);
    }

    public static void setExtraData(Activity activity, ExtraDataInfo info) {
        Log.d(TAG, "setExtraData|" + info);
    }

    public static void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent|" + intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult|" + requestCode + "|" + resultCode + "|" + data);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "onWindowFocusChanged|" + hasFocus);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult|" + requestCode + "|" + Arrays.toString(permissions)
                + "|" + Arrays.toString(grantResults));
    }
}
