/*
 * Relays any broadcast it receives to PushService as a local BROADCAST_ACTION broadcast. The alarm
 * action set by setUpAlarm becomes ActionType.alarm, and any other action becomes kick.
 * PushService's innerReceiver picks it up.
 */
package com.taltevo.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.developer.ELog;

public class SystemStateReceiver extends BroadcastReceiver {

    private static final String TAG = SystemStateReceiver.class.getSimpleName();

    public static final String BROADCAST_ACTION = "com.taltevo.android.alarm";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent pushIntent = new Intent(PushService.BROADCAST_ACTION);
        if (BROADCAST_ACTION.equals(intent.getAction())){
            pushIntent.putExtra(PushService.ACTION_TYPE, PushService.ActionType.alarm);
            ELog.d(3, TAG, " alarm ");
        } else {
            pushIntent.putExtra(PushService.ACTION_TYPE, PushService.ActionType.kick);
            ELog.d(3, TAG, " kick ");
        }
        // A local broadcast reaches only receivers inside this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(pushIntent);
    }
}
