/*
 * Static logging helpers. The String-message overloads of v, d, i, w and e first call
 * checkLogEnable, which reads the log switch from MessageApp's app info provider, and return early
 * when logging is off. mLogs is a public static list of MessageLog entries shared across the
 * process.
 */
package com.taltevo.android.sdk.message.support;

import androidx.annotation.StringRes;

import com.taltevo.android.sdk.message.core.MessageApp;
import com.taltevo.android.sdk.message.core.MessageLog;

import java.util.ArrayList;
import java.util.List;

public class Logger {
    /**
     * Static and public, so one list is shared by every caller in the process.
     */
    public static final List<MessageLog> mLogs = new ArrayList<>();

    /**
     * Returns the provider's isLogEnable flag as is. The resource-id overloads and the
     * three-argument e do not call it.
     */
    public static boolean checkLogEnable() {
        if (!MessageApp.getAppInfoProvider().isLogEnable()) {
            return false;
        }

        return true;
    }

    public static void v(String tag, String msg) {
        if (!checkLogEnable()) {
            return;
        }

    }

    public static void d(String tag, String msg) {
        if (!checkLogEnable()) {
            return;
        }

    }

    public static void i(String tag, String msg) {
        if (!checkLogEnable()) {
            return;
        }

    }

    public static void w(String tag, String msg) {
        if (!checkLogEnable()) {
            return;
        }

    }

    public static void e(String tag, String msg) {
        if (!checkLogEnable()) {
            return;
        }

    }

    public static void v(String tag, @StringRes int msgResId) {

    }

    public static void d(String tag, @StringRes int msgResId) {

    }

    public static void i(String tag, @StringRes int msgResId) {

    }

    public static void w(String tag, @StringRes int msgResId) {

    }

    public static void e(String tag, @StringRes int msgResId) {

    }

    public static void e(String tag, String message, Throwable e) {

    }

    public static void addMessageLog(String message) {

    }
}
