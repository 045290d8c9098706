/*
 * Response envelope extending RestResponseBase whose response field carries an
 * IntegrateLogonResponse payload, read and written via the accessors below.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.amalgamation.IntegrateLogonResponse;

public class AmalgamationIntegrateLogonRestResponse extends RestResponseBase {

    public IntegrateLogonResponse response;

    public IntegrateLogonResponse getResponse() {
        return response;
    }

    public void setResponse(IntegrateLogonResponse response) {
        this.response = response;
    }
}
