/*
 * Formatting stage that DiskLogAdapter calls for each message it accepts.
 */
package com.taltevo.android.core.log.strategy.format;

/**
 * 把一条日志排成要写出的文本。
 */
public interface FormatStrategy {
    void log(int type, String tag, String message);
}
