package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserNotificationSettingRestResponse extends RestResponseBase {
    public UserNotificationSettingDTO response;

    public UserNotificationSettingDTO getResponse() {
        return response;
    }

    public void setResponse(UserNotificationSettingDTO response) {
        this.response = response;
    }
}
