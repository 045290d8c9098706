package com.taltevo.android.push.getui;

import android.app.IntentService;
import android.content.Intent;

import com.taltevo.android.push.PushNotification;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.DeviceMessage;

/**
 * Receives what Getui hands on: the client id, saved as the push identity, and the payload of a
 * message (DeviceMessage JSON), shown through the app's own notification path.
 */
public class ZlGTIntentService extends IntentService {

    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_PAYLOAD = "payload";

    public ZlGTIntentService() {
        super(ZlGTIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // An intent may carry a client id, a payload, or both. Each is handled on its own.
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        if (clientId != null) {
            // The "getui:" prefix gives the "vendor:token" form that the push identity uses.
            ZlPushManager.savePushIdentify("getui:" + clientId);
        }
        String payload = intent.getStringExtra(EXTRA_PAYLOAD);
        if (payload != null) {
            // If parsing yields null, sendNotificationV2 shows nothing.
            DeviceMessage deviceMessage = GsonHelper.fromJson(payload, DeviceMessage.class);
            PushNotification.getInstance(this).sendNotificationV2(deviceMessage);
        }
    }
}
