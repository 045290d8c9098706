/*
 * Extends RestResponseBase with one ContractDetailDTO payload, reached through the public field or
 * its accessors, and the empty constructor leaves it null.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDetailDTO;

public class ChangeContractRestResponse extends RestResponseBase{
    public ContractDetailDTO response;

    public ChangeContractRestResponse() {
    }

    public ContractDetailDTO getResponse() {
        return this.response;
    }

    public void setResponse(ContractDetailDTO response) {
        this.response = response;
    }
}
