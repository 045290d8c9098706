package com.meizu.cloud.pushsdk;

import android.content.Context;

/** Meizu push (not served): a plain stand-in, no push service. Registering does nothing. */
public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }
}
