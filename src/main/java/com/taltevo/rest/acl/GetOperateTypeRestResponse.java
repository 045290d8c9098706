/*
 * Puts a GetOperateTypeResponse into the common REST envelope as its response field, read and
 * written through the paired accessors.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

public class GetOperateTypeRestResponse extends RestResponseBase {

    public GetOperateTypeResponse response;

    public GetOperateTypeResponse getResponse() {
        return response;
    }

    public void setResponse(GetOperateTypeResponse response) {
        this.response = response;
    }
}
