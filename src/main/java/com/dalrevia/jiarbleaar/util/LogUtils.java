/*
 * Thin wrapper that writes an info-level message to the Android log.
 */
package com.dalrevia.jiarbleaar.util;

import android.util.Log;

/**
 * SDK 日志。
 */
public class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
