/*
 * Log adapter that accepts every type and tag and passes each message unchanged to its format
 * strategy.
 */
package com.taltevo.android.core.log.adapter;

import com.taltevo.android.core.log.strategy.format.FormatStrategy;

/**
 * 写盘的输出：每条日志都交给格式（它再交给写盘的策略）。
 */
public class DiskLogAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;

    public DiskLogAdapter(FormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    @Override
    public boolean isLoggable(int type, String tag) {
        // Does no filtering, so Logger forwards every non-empty message here.
        return true;
    }

    @Override
    public void log(int type, String tag, String message) {
        formatStrategy.log(type, tag, message);
    }
}
