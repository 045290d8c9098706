/*
 * Changes the do-not-disturb setting of one conversation or group, and carries a session
 * identifier alongside the command.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.UpdateUserNotificationSettingCommand;
import com.taltevo.rest.user.UpdateUserNotificationSettingRestResponse;

/**
 * 改一个会话/群的消息免打扰设置。
 */
public class UpdateUserNotificationSettingRequest extends RestRequestBase {

    /**
     * Only setSessionIdentifier sets this, never the constructor, so it stays null until a caller
     * sets it. It is held on the request object and is not written into the command here.
     */
    private String sessionIdentifier;

    public UpdateUserNotificationSettingRequest(Context context, UpdateUserNotificationSettingCommand command) {
        super(context, command);
        setApi("/user/updateUserNotificationSetting");
        setResponseClazz(UpdateUserNotificationSettingRestResponse.class);
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public void setSessionIdentifier(String sessionIdentifier) {
        this.sessionIdentifier = sessionIdentifier;
    }
}
