/*
 * Extends RestResponseBase with a list of ChargingItemDTO, which is stored and returned as the
 * same reference, null until set.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ChargingItemDTO;

import java.util.List;

public class ListContractAllChargingItemsRestResponse extends RestResponseBase{
    public List<ChargingItemDTO> response;

    public List<ChargingItemDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ChargingItemDTO> response) {
        this.response = response;
    }
}
