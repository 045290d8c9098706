/*
 * Extends RestResponseBase with a ChargingSchemeDetailDTO payload, and the accessors return and
 * replace the reference without any checks.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.chargingscheme.ChargingSchemeDetailDTO;

public class GetContractChargingSchemeDetailRestResponse extends RestResponseBase {
    public ChargingSchemeDetailDTO response;

    public ChargingSchemeDetailDTO getResponse() {
        return response;
    }

    public void setResponse(ChargingSchemeDetailDTO response) {
        this.response = response;
    }
}
