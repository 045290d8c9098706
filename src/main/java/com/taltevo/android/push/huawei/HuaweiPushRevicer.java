/*
 * Receives Huawei HMS push callbacks. A new token is kept in TOKEN, saved through ZlPushManager
 * with a "huawei:" prefix, and then the Getui service is stopped. When a notification is opened,
 * or one of its buttons is clicked, the notification whose id is in the extras is cancelled before
 * the superclass handles the event.
 */
package com.taltevo.android.push.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.push.getui.GtPushManager;
import com.huawei.hms.support.api.push.PushReceiver;

import java.io.UnsupportedEncodingException;

public class HuaweiPushRevicer extends PushReceiver {
    public static final String TAG = HuaweiPushRevicer.class.getSimpleName();

    /**
     * Holds the last token from onToken and stays empty until one arrives. Being static, it is
     * shared by all receiver instances.
     */
    public static String TOKEN = "";
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        TOKEN = token;
        // A token of abc is stored as "huawei:abc", so the saved identity names its channel.
        ZlPushManager.savePushIdentify("huawei:" + token);
        GtPushManager.stopService();
    }

    @Override
    public boolean onPushMsg(Context context, byte[] bytes, Bundle bundle) {
        try{
            new String(bytes, "UTF-8");
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        ELog.e(TAG,"onEvent... extras:"+extras);
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing pushNotifyId reads as 0, which skips the cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            extras.getString("pushMsg");
        }
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
    }
}
