/*
 * REST reply envelope extending RestResponseBase whose single payload, response, holds a
 * NamespaceCheckInvalidMessageResponse; it stays null until setResponse or direct assignment fills
 * it.
 */
package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message.NamespaceCheckInvalidMessageResponse;

public class NamespaceCheckInvalidMessageRestResponse extends RestResponseBase {

    public NamespaceCheckInvalidMessageResponse response;

    public NamespaceCheckInvalidMessageResponse getResponse() {
        return response;
    }

    public void setResponse(NamespaceCheckInvalidMessageResponse response) {
        this.response = response;
    }
}
