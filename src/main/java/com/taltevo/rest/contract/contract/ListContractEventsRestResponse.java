/*
 * Extends RestResponseBase with a list of ContractEventDTO, and the accessors read and assign the
 * public field by reference.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractEventDTO;

import java.util.List;

public class ListContractEventsRestResponse extends RestResponseBase{
    public List<ContractEventDTO> response;

    public List<ContractEventDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ContractEventDTO> response) {
        this.response = response;
    }
}
