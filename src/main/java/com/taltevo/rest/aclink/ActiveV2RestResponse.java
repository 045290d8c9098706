/*
 * Wraps a QueryDoorMessageResponse as the payload of a RestResponseBase envelope, read and written
 * through the public response field or its getter and setter.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.QueryDoorMessageResponse;

public class ActiveV2RestResponse extends RestResponseBase {
    public QueryDoorMessageResponse response;

    public QueryDoorMessageResponse getResponse() {
        return response;
    }

    public void setResponse(QueryDoorMessageResponse response) {
        this.response = response;
    }
    
}
