/*
 * Receives Meizu push SDK callbacks. When registration yields a non-empty push id, it saves the id
 * under a "meizu:" prefix through ZlPushManager and stops the Getui service. When a notification
 * is tapped, its custom content is parsed as DeviceMessage JSON and passed to PushUtils, which
 * launches the app and opens the message. The other callbacks do nothing beyond calling the
 * superclass.
 */
package com.taltevo.android.push.flyme;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.taltevo.android.push.PushUtils;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.push.getui.GtPushManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.DeviceMessage;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class FlymePushMessageReceiver extends MzPushMessageReceiver {

    @Override
    @Deprecated
    public void onRegister(Context context, String s) {
        // 调用PushManager.register(context)方法后，会在此回调注册状态
        // 应用在接受返回的pushid
    }

    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean b) {
        // 调用PushManager.unRegister(context)方法后，会在此回调反注册状态
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        // 检查通知栏和透传消息开关状态回调
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // 调用PushManager.register(context)方法后，会在此回调注册状态
        if (registerStatus != null && !Utils.isNullString(registerStatus.getPushId())) {
            // A null status or an empty push id saves nothing and leaves Getui running. Otherwise
            // the prefix marks the channel, so an id of abc is stored as "meizu:abc".
            ZlPushManager.savePushIdentify("meizu:" + registerStatus.getPushId());
            // Getui is stopped only after the Meizu id has been saved.
            GtPushManager.stopService();
        }
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        // 调用PushManager.unRegister(context)方法后，会在此回调反注册状态
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus ss) {
        // 调用subScribe(context, tags)方法后，通过回调返回tags状态
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus sas) {
        // 调用subScribeAlias(context, alias)方法后，通过回调返回alias状态
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        // 接收通知点击事件，和通知自定义内容
        super.onMessage(context, intent);
    }

    @Override
    public void onMessage(Context context, String s) {
        // 接收透传消息
        super.onMessage(context, s);
    }

    @Override
    public void onNotificationClicked(Context context, String title, String content, String selfDefineContent) {
        // 接收通知点击事件，和通知自定义内容
        super.onNotificationClicked(context, title, content, selfDefineContent);
        Log.e(MzPushMessageReceiver.class.getSimpleName(), "onNotificationClicked() -> selfDefineContentString:"
                + selfDefineContent);

        // Empty custom content opens nothing.
        if (!Utils.isNullString(selfDefineContent)) {
            try {
                DeviceMessage deviceMessage = GsonHelper.fromJson(selfDefineContent, DeviceMessage.class);
                PushUtils.launchAppAndOpenMessageRouter(context, deviceMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
