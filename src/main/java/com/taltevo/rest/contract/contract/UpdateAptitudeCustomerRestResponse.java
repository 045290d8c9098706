/*
 * Extends RestResponseBase with an AptitudeCustomerFlagDTO payload, and its accessors only return
 * or replace the public field's reference.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.AptitudeCustomerFlagDTO;

public class UpdateAptitudeCustomerRestResponse extends RestResponseBase {
    public AptitudeCustomerFlagDTO response;

    public AptitudeCustomerFlagDTO getResponse() {
        return response;
    }

    public void setResponse(AptitudeCustomerFlagDTO response) {
        this.response = response;
    }
}
