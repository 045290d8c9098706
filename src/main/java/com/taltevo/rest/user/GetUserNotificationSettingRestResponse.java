/*
 * Adds a UserNotificationSettingDTO response field to RestResponseBase, exposed directly and
 * through getResponse and setResponse.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is UserNotificationSettingDTO.
 */
public class GetUserNotificationSettingRestResponse extends RestResponseBase {
    public UserNotificationSettingDTO response;

    public UserNotificationSettingDTO getResponse() {
        return response;
    }

    public void setResponse(UserNotificationSettingDTO response) {
        this.response = response;
    }
}
