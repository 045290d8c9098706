/*
 * Envelope whose response field carries the CheckAdminResponse payload, with its boxed isAdmin
 * byte, on top of the RestResponseBase fields.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the check admin request.
 */
public class CheckAdminRestResponse extends RestResponseBase {
    public CheckAdminResponse response;

    public CheckAdminResponse getResponse() {
        return response;
    }

    public void setResponse(CheckAdminResponse response) {
        this.response = response;
    }
}
