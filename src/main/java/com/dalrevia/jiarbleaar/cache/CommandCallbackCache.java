/*
 * Holds one process-wide ResultCallback behind a singleton; a later setCallback replaces the
 * earlier one, so getCallback only ever returns the most recently set callback.
 */
package com.dalrevia.jiarbleaar.cache;

import com.dalrevia.jiarbleaar.ResultCallback;

/**
 * 指令回调缓存：保存最近一次 sendCommand 的回调，设备回包时取出回调结果。
 */
public class CommandCallbackCache {
    private static final CommandCallbackCache INSTANCE = new CommandCallbackCache();
    private ResultCallback callback;

    public static CommandCallbackCache getInstance() {
        return INSTANCE;
    }

    public ResultCallback getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
