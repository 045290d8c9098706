/*
 * Response envelope holding an AclinkLogListResponse, the same payload type as
 * OpenapiReceiveAclinkLogRestResponse, so both can be read the same way.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class OpenapiReceiveYuntianLogRestResponse extends RestResponseBase {
    public AclinkLogListResponse response;

    public AclinkLogListResponse getResponse() {
        return response;
    }

    public void setResponse(AclinkLogListResponse response) {
        this.response = response;
    }
    
}
