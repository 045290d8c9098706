/*
 * Handles Xiaomi MiPush callbacks. A registration result whose command is "register" and whose
 * result code is 0 stores the regId. The regId is published in REGID, saved through ZlPushManager
 * with a "xiaomi:" prefix, and then Getui is stopped. When a notification is clicked, its content
 * is parsed as DeviceMessage JSON and passed to PushNotification.sendNotificationV2.
 */
package com.taltevo.android.push.mipush;

import android.content.Context;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.push.PushNotification;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.push.getui.GtPushManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.DeviceMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {
    /**
     * Static copy of the regId from the last registration result, readable without a receiver
     * instance.
     */
    public static String REGID = "";
    /**
     * Per-instance value; a failed result leaves it as it was, which is null on a new instance.
     */
    private String mRegId;
    private String TAG = MiPushMessageReceiver.class.getSimpleName();

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        ELog.e(TAG, "onNotificationMessageClicked -> message:" + GsonHelper.toJson(message));
        String json = message.getContent();
        // Null content produces no notification.
        if (json != null) {
            DeviceMessage deviceMessage = GsonHelper.fromJson(json, DeviceMessage.class);
            PushNotification.getInstance(context).sendNotificationV2(deviceMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        //发送的消息命令返回通知
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        //获取远程id
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The regId is the first command argument; with a null or empty argument list it is null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Both conditions must hold: the register command with any non-zero code is a failure, and
        // so is code 0 for any other command.
        boolean registered = "register".equals(command) && message.getResultCode() == 0L;
        if (registered) {
            mRegId = cmdArg1;
        }
        REGID = mRegId;
        ELog.e(TAG, "onReceiveRegisterResult -> message:"+message);
        ELog.e(TAG, "onReceiveRegisterResult -> mRegId:"+mRegId);
        // Only a successful registration saves the identity and stops Getui.
        if (registered) {
            ZlPushManager.savePushIdentify("xiaomi:"+mRegId);
            GtPushManager.stopService();
        }
    }
}
