/*
 * Streams a file from disk or from the app's assets through one CRC32 in 4 KB reads and returns
 * the checksum as a decimal string. The test method logs that value for the packaged
 * game/packCrcInfo.json.
 */
package com.drarotia.game.utils;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * CRC32 of a file, as the crcMap values write it: the unsigned value in decimal.
 */
public class CrcTest {
    private static String TAG = "CrcTest";

    public static String getFileCRC32(String path) throws IOException {
        // try-with-resources closes the stream even when a read throws; the IOException still goes
        // to the caller.
        try (InputStream is = new FileInputStream(path)) {
            return getCRC32(is);
        }
    }

    public static String getAssetsFileCRC32(Context context, String assetPath) throws IOException {
        try (InputStream is = context.getAssets().open(assetPath)) {
            return getCRC32(is);
        }
    }

    private static String getCRC32(InputStream is) throws IOException {
        CRC32 crc = new CRC32();
        byte[] buffer = new byte[1024 * 4];
        int len;
        while ((len = is.read(buffer)) != -1) {
            crc.update(buffer, 0, len);
        }
        // getValue keeps the checksum in the low 32 bits of a long, so the text is never negative
        // and runs from 0 to 4294967295.
        return String.valueOf(crc.getValue());
    }

    public static void test(Context context) {
        try {
            Log.d(TAG, "game/packCrcInfo.json|crc:" + getAssetsFileCRC32(context, "game/packCrcInfo.json"));
        } catch (IOException e) {
            // A missing or unreadable asset is only logged.
            Log.d(TAG, "test|err:" + e.getMessage());
        }
    }
}
