/*
 * Sends each event line to every registered adapter that accepts its type. All public entry points
 * are synchronized on the class, so adding adapters, clearing them and logging never interleave.
 */
package com.taltevo.android.core.log;

import com.taltevo.android.core.log.adapter.LogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计日志的入口：每条日志交给登记的各个输出（如写盘的 DiskLogAdapter）。
 */
public final class Logger {

    /** 事件日志的类型，写进事件文件。 */
    public static final int EVENT = 8;

    /**
     * Shared by all callers, and guarded by the class lock that every public method takes.
     */
    private static final List<LogAdapter> sAdapters = new ArrayList<>();

    private Logger() {
    }

    public static synchronized void addLogAdapter(LogAdapter adapter) {
        sAdapters.add(adapter);
    }

    public static synchronized void clearLogAdapters() {
        sAdapters.clear();
    }

    /** 记一条事件（一行文本，通常是 JSON）。 */
    public static synchronized void event(String message) {
        log(EVENT, null, message);
    }

    private static void log(int type, String tag, String message) {
        // Null or empty messages are dropped here, so no adapter ever receives them.
        if (Utils.isEmpty(message)) {
            return;
        }
        for (LogAdapter adapter : sAdapters) {
            if (adapter.isLoggable(type, tag)) {
                adapter.log(type, tag, message);
            }
        }
    }
}
