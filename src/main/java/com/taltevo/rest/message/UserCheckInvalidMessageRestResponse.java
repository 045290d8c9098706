/*
 * REST reply envelope extending RestResponseBase whose single payload, response, holds a
 * UserCheckInvalidMessageResponse, reached through the public field or its getter and setter.
 */
package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message.UserCheckInvalidMessageResponse;

public class UserCheckInvalidMessageRestResponse extends RestResponseBase {

    public UserCheckInvalidMessageResponse response;

    public UserCheckInvalidMessageResponse getResponse() {
        return response;
    }

    public void setResponse(UserCheckInvalidMessageResponse response) {
        this.response = response;
    }
}
