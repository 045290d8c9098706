package com.taltevo.android.push.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that Getui runs its push connection in; the push library does the work.
 */
public class GtPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns no interface; the service is meant to be started, not bound.
        return null;
    }
}
