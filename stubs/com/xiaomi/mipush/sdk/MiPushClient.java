package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Xiaomi push (not served): a plain stand-in, no push service: registering does nothing. */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    /**
     * Does nothing here; Xiaomi's client starts registering with its push service.
     */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void clearNotification(Context context) {
    }
}
