/*
 * Extends RestResponseBase with a ListChargingSchemesModifyFlagResponse payload, and the empty
 * constructor leaves it null until setResponse or a direct write to the public field fills it.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.chargingscheme.ListChargingSchemesModifyFlagResponse;

public class CheckContractChargingSchemeModifyFlagRestResponse extends RestResponseBase{
    public ListChargingSchemesModifyFlagResponse response;

    public CheckContractChargingSchemeModifyFlagRestResponse(){}

    public ListChargingSchemesModifyFlagResponse getResponse() {
        return response;
    }

    public void setResponse(ListChargingSchemesModifyFlagResponse response) {
        this.response = response;
    }
}
