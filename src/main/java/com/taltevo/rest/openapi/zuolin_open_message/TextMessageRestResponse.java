/*
 * Wraps a message result of type ZuolinMessageResult in the common REST envelope, carried in the
 * public response field.
 */
package com.taltevo.rest.openapi.zuolin_open_message;

import com.taltevo.rest.RestResponseBase;

public class TextMessageRestResponse extends RestResponseBase {
    public ZuolinMessageResult response;

    public ZuolinMessageResult getResponse() {
        return response;
    }

    public void setResponse(ZuolinMessageResult response) {
        this.response = response;
    }
}
