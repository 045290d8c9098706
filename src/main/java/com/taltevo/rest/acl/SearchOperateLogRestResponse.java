/*
 * Wraps a SearchOperateLogResponse page in the common REST envelope through its response field and
 * accessors.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

public class SearchOperateLogRestResponse extends RestResponseBase {
    public SearchOperateLogResponse response;

    public SearchOperateLogRestResponse() {
    }

    public SearchOperateLogResponse getResponse() {
        return response;
    }

    public void setResponse(SearchOperateLogResponse response) {
        this.response = response;
    }
}
