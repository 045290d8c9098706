/*
 * Reply envelope for GetShortMessagesRequest, pairing the RestResponseBase fields with a
 * GetShortMessageResponse payload that stays null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetShortMessagesRestResponse extends RestResponseBase {

    public GetShortMessageResponse response;

    public GetShortMessageResponse getResponse() {
        return response;
    }

    public void setResponse(GetShortMessageResponse response) {
        this.response = response;
    }

}
