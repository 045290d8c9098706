/*
 * REST reply for the unread-message badge query that carries a BadgeCounterResponse as its
 * payload; the explicit no-argument constructor does nothing, so response starts null until it is
 * set.
 */
package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.BadgeCounterResponse;

/**
 * @category 获得未读消息
 * @restReturn BadgeCounterResponse
 */
public class UserGetBadgeCounterRestResponse extends RestResponseBase {
    public BadgeCounterResponse response;

    public UserGetBadgeCounterRestResponse() {
    }

    public BadgeCounterResponse getResponse() {
        return response;
    }

    public void setResponse(BadgeCounterResponse response) {
        this.response = response;
    }
}
