/*
 * Static logcat wrapper controlled by switches. Every level method goes through println, which
 * writes only while sLoggable is on and replaces a null tag or message with a placeholder. The
 * overloads that take an int first pass that priority on, so d(Log.WARN, ...) logs at WARN.
 * logForIconLoad ignores sLoggable and depends only on sDebugInfoLoggable.
 */
package com.taltevo.android.developer;

import android.util.Log;

/**
 * 开发日志：各级别写到 logcat，由开关控制；调试版在启动时打开（StaticUtils）。
 * 带 int 首参的重载以该值为 logcat 优先级（如 Log.INFO）。
 */
public class ELog {

    /**
     * All switches start off, so nothing is logged until a setter turns one on.
     */
    private static boolean sLoggable = false;
    private static boolean sNetworkLoggable = false;
    private static boolean sDebugInfoLoggable = false;
    private static boolean sPushServerLoggable = false;
    private static boolean sWebSocketLoggable = false;
    private static boolean sWriteLogToSDCard = false;

    public static void setLoggable(boolean loggable) {
        sLoggable = loggable;
    }

    public static void setNetworkLoggable(boolean loggable) {
        sNetworkLoggable = loggable;
    }

    public static void setDebugInfoLoggable(boolean loggable) {
        sDebugInfoLoggable = loggable;
    }

    public static void setPushServerLoggable(boolean loggable) {
        sPushServerLoggable = loggable;
    }

    public static void setWebSocketLoggable(boolean loggable) {
        sWebSocketLoggable = loggable;
    }

    public static void setWriteLogToSDCard(boolean write) {
        sWriteLogToSDCard = write;
    }

    private static void println(int priority, String tag, String msg) {
        if (sLoggable) {
            // A null tag becomes "ELog" and a null message becomes "null", so callers may pass
            // null for either.
            Log.println(priority, tag == null ? "ELog" : tag, msg == null ? "null" : msg);
        }
    }

    public static void v(String tag, String msg) {
        println(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        println(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        // The message and the stack trace are joined with a newline into one logcat entry; a null
        // msg shows as "null".
        println(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    /**
     * The priority argument decides the level, not the method name: d(Log.ERROR, t, m) logs at
     * ERROR.
     */
    public static void d(int priority, String tag, String msg) {
        println(priority, tag, msg);
    }

    public static void i(int priority, String tag, String msg) {
        println(priority, tag, msg);
    }

    public static void e(int priority, String tag, String msg) {
        println(priority, tag, msg);
    }

    /** 首页图标加载的调试日志；throwable 可为 null。 */
    public static void logForIconLoad(String tag, String msg, Throwable tr) {
        if (sDebugInfoLoggable) {
            // Logs at DEBUG through Log.d; the tag is passed as given here, with no "ELog"
            // fallback for null.
            Log.d(tag, tr == null ? msg : msg + '\n' + Log.getStackTraceString(tr));
        }
    }
}
