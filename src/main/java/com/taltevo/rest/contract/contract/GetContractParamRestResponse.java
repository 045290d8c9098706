/*
 * Extends RestResponseBase with a ContractParamDTO payload, and the explicit empty constructor
 * leaves the payload null until it is assigned.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractParamDTO;

public class GetContractParamRestResponse extends RestResponseBase{
    public ContractParamDTO response;
    public GetContractParamRestResponse() {
    }

    public ContractParamDTO getResponse() {
        return response;
    }

    public void setResponse(ContractParamDTO response) {
        this.response = response;
    }
}
