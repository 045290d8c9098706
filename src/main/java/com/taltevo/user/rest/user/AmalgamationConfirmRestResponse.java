/*
 * Response envelope extending RestResponseBase whose response field carries an
 * AmalgamationConfirmResponse payload alongside whatever the base class holds.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.amalgamation.AmalgamationConfirmResponse;

public class AmalgamationConfirmRestResponse extends RestResponseBase {

    public AmalgamationConfirmResponse response;

    public AmalgamationConfirmResponse getResponse() {
        return response;
    }

    public void setResponse(AmalgamationConfirmResponse response) {
        this.response = response;
    }
}
