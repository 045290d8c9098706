/*
 * Extends RestResponseBase with a list of ChargingStandardDTO, and the empty constructor leaves
 * the list null, so a missing payload differs from an empty list.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ChargingStandardDTO;

import java.util.List;

public class ListContractChargingStandardsRestResponse extends RestResponseBase{
    public List<ChargingStandardDTO> response;

    public ListContractChargingStandardsRestResponse() {
    }

    public List<ChargingStandardDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ChargingStandardDTO> response) {
        this.response = response;
    }
}
