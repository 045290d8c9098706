/*
 * Envelope for the admin check, holding a WelfareIsAdminResponse payload in response beside the
 * common fields inherited from RestResponseBase.
 */
package com.taltevo.rest.welfare;

import com.taltevo.rest.RestResponseBase;

public class IsAdminRestResponse extends RestResponseBase {

    public WelfareIsAdminResponse response;

    public WelfareIsAdminResponse getResponse() {
        return response;
    }

    public void setResponse(WelfareIsAdminResponse response) {
        this.response = response;
    }

}
