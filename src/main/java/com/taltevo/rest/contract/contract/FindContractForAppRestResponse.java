/*
 * Extends RestResponseBase with a ContractDetailDTO payload, and the declared no-argument
 * constructor does nothing, so the payload begins as null.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDetailDTO;

public class FindContractForAppRestResponse extends RestResponseBase{
    public ContractDetailDTO response;
    public FindContractForAppRestResponse() {
    }

    public ContractDetailDTO getResponse() {
        return response;
    }

    public void setResponse(ContractDetailDTO response) {
        this.response = response;
    }
}
