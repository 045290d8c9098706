/*
 * Response envelope extending RestResponseBase whose response field carries an
 * AmalgamationLogonResponse payload, read and written via the accessors below.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.amalgamation.AmalgamationLogonResponse;

public class AmalgamationLogonRestResponse extends RestResponseBase {

    public AmalgamationLogonResponse response;

    public AmalgamationLogonResponse getResponse() {
        return response;
    }

    public void setResponse(AmalgamationLogonResponse response) {
        this.response = response;
    }
}
