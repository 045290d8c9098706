/*
 * Wraps a QueryDoorMessageResponse payload in the shared RestResponseBase envelope so that a REST
 * reply can be read into it.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ActiveRestResponse extends RestResponseBase {

    public QueryDoorMessageResponse response;

    public QueryDoorMessageResponse getResponse() {
        return response;
    }

    public void setResponse(QueryDoorMessageResponse response) {
        this.response = response;
    }

}
