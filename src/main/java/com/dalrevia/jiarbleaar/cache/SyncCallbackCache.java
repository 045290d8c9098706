/*
 * Singleton slot for the callback that BluetoothLeService reports found devices and scan failures
 * to; a later setCallback replaces the earlier callback.
 */
package com.dalrevia.jiarbleaar.cache;

import com.dalrevia.jiarbleaar.ResultCallback;

/**
 * 同步回调缓存：保存 startSync 的回调，扫描到设备时回调设备信息。
 */
public class SyncCallbackCache {
    private static final SyncCallbackCache INSTANCE = new SyncCallbackCache();
    private ResultCallback callback;

    public static SyncCallbackCache getInstance() {
        return INSTANCE;
    }

    public ResultCallback getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
