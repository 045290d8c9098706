/*
 * One output that Logger checks per message: first the filter, then the write.
 */
package com.taltevo.android.core.log.adapter;

/**
 * 日志的一个输出。
 */
public interface LogAdapter {

    boolean isLoggable(int type, String tag);

    void log(int type, String tag, String message);
}
