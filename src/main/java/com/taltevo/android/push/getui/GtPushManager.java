/*
 * Starts the Getui push SDK with the app's GtPushService and ZlGTIntentService, and stops it; the
 * Meizu, Huawei and Xiaomi receivers call stopService once they have saved their own id.
 */
package com.taltevo.android.push.getui;

import com.taltevo.android.app.TaltevoApp;
import com.igexin.sdk.PushManager;

/**
 * 个推Push推送
 */

public class GtPushManager {

    public static void init() {
        PushManager.getInstance().initialize(TaltevoApp.getContext(), GtPushService.class);
        PushManager.getInstance().registerPushIntentService(TaltevoApp.getContext(), ZlGTIntentService.class);
    }

    public static void stopService() {
        PushManager.getInstance().stopService(TaltevoApp.getContext());
    }

}
