/*
 * Extends RestResponseBase with a list of ChargingItemDTO, and the explicit empty constructor
 * leaves the list null rather than empty, so readers must check for null.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ChargingItemDTO;

import java.util.List;

public class ListContractChargingItemsRestResponse extends RestResponseBase{
    public List<ChargingItemDTO> response;

    public ListContractChargingItemsRestResponse() {
    }

    public List<ChargingItemDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ChargingItemDTO> response) {
        this.response = response;
    }
}
