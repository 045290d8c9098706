/*
 * REST reply envelope extending RestResponseBase whose single payload, response, holds a
 * CommunityCheckInvalidMessageResponse; the public field, the getter and the setter all share one
 * value.
 */
package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message.CommunityCheckInvalidMessageResponse;

public class CommunityCheckInvalidMessageRestResponse extends RestResponseBase {

    public CommunityCheckInvalidMessageResponse response;

    public CommunityCheckInvalidMessageResponse getResponse() {
        return response;
    }

    public void setResponse(CommunityCheckInvalidMessageResponse response) {
        this.response = response;
    }
}
