/*
 * Response envelope holding an AclinkLogListResponse payload, which is the same payload type the
 * Yuntian log response uses. The payload is null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class OpenapiReceiveAclinkLogRestResponse extends RestResponseBase {
    public AclinkLogListResponse response;

    public AclinkLogListResponse getResponse() {
        return response;
    }

    public void setResponse(AclinkLogListResponse response) {
        this.response = response;
    }
    
}
