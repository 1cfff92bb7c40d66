package com.drarotia.game;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class GetDeviceId {
    /**
     * The device's ANDROID_ID where it has one, else a new random id.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) {
            return UUID.randomUUID().toString();
        }
        return androidId;
    }
}
