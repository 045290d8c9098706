/*
 * Response envelope extending RestResponseBase whose response field carries an
 * AmalgamationAuthResponse payload, set and read through the accessors below.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.amalgamation.AmalgamationAuthResponse;

public class AmalgamationAmalgamationAuthRestResponse extends RestResponseBase {

    public AmalgamationAuthResponse response;

    public AmalgamationAuthResponse getResponse() {
        return response;
    }

    public void setResponse(AmalgamationAuthResponse response) {
        this.response = response;
    }
}
