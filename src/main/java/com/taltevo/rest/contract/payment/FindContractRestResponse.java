/*
 * Carries the ContractDetailDTO found for a contract lookup as the payload of a RestResponseBase
 * reply, reachable through the public field or its accessors.
 */
package com.taltevo.rest.contract.payment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDetailDTO;

public class FindContractRestResponse extends RestResponseBase {

    public ContractDetailDTO response;

    /**
     * Leaves response null until the field is assigned or setResponse is called.
     */
    public FindContractRestResponse() {
    }

    public ContractDetailDTO getResponse() {
        return response;
    }

    public void setResponse(ContractDetailDTO response) {
        this.response = response;
    }
}
