/*
 * Looks up the do-not-disturb setting of one conversation or group, named in the command.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserNotificationSettingCommand;
import com.taltevo.rest.user.GetUserNotificationSettingRestResponse;

/**
 * 查一个会话/群的消息免打扰设置。
 */
public class GetUserNotificationSettingRequest extends RestRequestBase {

    /**
     * The path and reply class are fixed; no result hook is overridden, so nothing is stored here.
     */
    public GetUserNotificationSettingRequest(Context context, GetUserNotificationSettingCommand command) {
        super(context, command);
        setApi("/user/getUserNotificationSetting");
        setResponseClazz(GetUserNotificationSettingRestResponse.class);
    }
}
