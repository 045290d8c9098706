/*
 * Wraps a CheckMobilePrivilegeResponse as the payload of a RestResponseBase envelope, through the
 * response field or its accessors.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.CheckMobilePrivilegeResponse;

public class CheckMobilePrivilegeRestResponse extends RestResponseBase{
    public CheckMobilePrivilegeResponse response;

    public CheckMobilePrivilegeResponse getResponse() {
        return response;
    }

    public void setResponse(CheckMobilePrivilegeResponse response) {
        this.response = response;
    }
}
