package com.igexin.sdk;

import android.content.Context;

/** Getui push (not served): a plain stand-in, no push service is started. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts nothing, unlike Getui.
     */
    public void initialize(Context context, Class<?> serviceClass) {
    }

    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
    }

    public void stopService(Context context) {
    }
}
