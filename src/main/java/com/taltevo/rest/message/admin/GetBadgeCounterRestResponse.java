/*
 * Admin-side REST reply for unread-message badges whose payload is the web-facing
 * BadgeCounterResultDTOToWeb; the empty constructor leaves response null until setResponse or
 * direct assignment fills it.
 */
package com.taltevo.rest.message.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.BadgeCounterResultDTOToWeb;

/**
 * @category 获取未读消息
 * @restReturn BadgeCounterResultDTOToWeb
 */
public class GetBadgeCounterRestResponse extends RestResponseBase {
    public BadgeCounterResultDTOToWeb response;

    public GetBadgeCounterRestResponse() {
    }

    public BadgeCounterResultDTOToWeb getResponse() {
        return response;
    }

    public void setResponse(BadgeCounterResultDTOToWeb response) {
        this.response = response;
    }
}
