package com.bradalor.cloud.sdk.utils;

import android.util.Log;

import java.nio.charset.StandardCharsets;

/** Logging and text helpers of the cloud SDK. */
public class SDKUtil {

    /** Writes msg to the debug log under tag. */
    public static void LogD(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Returns str re-encoded as UTF-8; null stays null. */
    public static String toUTF_8(String str) {
        if (str == null) {
            return null;
        }
        return new String(str.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }
}
