/*
 * Extends RestResponseBase with a ListContractChargingSchemesResponse payload, and the getter
 * returns whatever reference was last assigned, or null if none was.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.chargingscheme.ListContractChargingSchemesResponse;

public class SearchContractChargingSchemeRestResponse extends RestResponseBase {
    public ListContractChargingSchemesResponse response;

    public ListContractChargingSchemesResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractChargingSchemesResponse response) {
        this.response = response;
    }
}
