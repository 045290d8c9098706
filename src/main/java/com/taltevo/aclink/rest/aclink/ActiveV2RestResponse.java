/*
 * Holds a QueryDoorMessageResponse as the payload of a RestResponseBase envelope, with the same
 * shape as ActiveRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ActiveV2RestResponse extends RestResponseBase {

    public QueryDoorMessageResponse response;

    public QueryDoorMessageResponse getResponse() {
        return response;
    }

    public void setResponse(QueryDoorMessageResponse response) {
        this.response = response;
    }

}
