/*
 * Static entry point for statistics: holds a session id and a clamped session timeout, and writes
 * named events through Logger, which LoggerManager points at disk files.
 */
package com.taltevo.android.statistics;

import android.content.Context;

import com.taltevo.android.core.log.Logger;

public class StatisticsAgent {

    /**
     * 最小sessionId 生存时间
     * */
    private static long MIN_SESSION_TIMEOUT = 1000;
    /**
     * 最大sessionId 生存时间
     * */
    private static long MAX_SESSION_TIMEOUT = 10 * 60 * 1000;
    private static String mSessionId;
    private static long mSessionTimeOut = 10 * 1000;

    public static void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public static String getSessionId() {
        return mSessionId;
    }

    /**
     * Clamps the timeout to between 1 second and 10 minutes, for example 500 becomes 1000 and 20
     * minutes becomes 600000 ms; before any call it is 10 seconds.
     */
    public static void setSessionTimeOut(long timeOut) {
        mSessionTimeOut = timeOut;
        if (mSessionTimeOut < MIN_SESSION_TIMEOUT)
            mSessionTimeOut = MIN_SESSION_TIMEOUT;
        if (mSessionTimeOut > MAX_SESSION_TIMEOUT)
            mSessionTimeOut = MAX_SESSION_TIMEOUT;
    }

    public static long getSessionTimeOut() {
        return mSessionTimeOut;
    }

    public static synchronized void onResume(Context context) {
    }

    public static synchronized void onPause(Context context) {
    }

    public static synchronized void onPageStart(Context context, final String pageName) {
    }

    public static synchronized void onPageEnd(Context context, final String pageName) {
    }

    /**
     * Synchronized with the other hooks, so events reach Logger one at a time.
     */
    public static synchronized void onEvent(String eventName) {
        Logger.event(eventName);
    }

    public static synchronized void onCrash(Context context) {
    }

}
