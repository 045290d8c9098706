/*
 * Extends RestResponseBase with a ListChargingItemPeriodsResponse payload, and the declared empty
 * constructor leaves it null until setResponse or a direct write to the public field fills it.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListChargingItemPeriodsResponse;

public class ListContractChargingItemPeriodsRestResponse extends RestResponseBase{
    public ListChargingItemPeriodsResponse response;

    public ListContractChargingItemPeriodsRestResponse() {
    }

    public ListChargingItemPeriodsResponse getResponse() {
        return response;
    }

    public void setResponse(ListChargingItemPeriodsResponse response) {
        this.response = response;
    }
}
