/*
 * Wraps a QueryObjectsInBalcklistResponse in a RestResponseBase reply, and the public response
 * field can be read directly or through getResponse.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.QueryObjectsInBalcklistResponse;

public class AclinkQueryObjectsInBalcklistRestResponse extends RestResponseBase {
    public QueryObjectsInBalcklistResponse response;

    public QueryObjectsInBalcklistResponse getResponse() {
        return response;
    }

    public void setResponse(QueryObjectsInBalcklistResponse response) {
        this.response = response;
    }
}
