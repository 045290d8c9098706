/*
 * Response wrapper carrying one ContractDetailDTO payload on top of RestResponseBase; the public
 * field and its getter and setter reach the same value.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDetailDTO;

public class UpdateContractOptimizeRestResponse extends RestResponseBase {
    /**
     * Starts null until set; the class performs no other initialization.
     */
    public ContractDetailDTO response;

    public UpdateContractOptimizeRestResponse() {
    }

    public ContractDetailDTO getResponse() {
        return response;
    }

    public void setResponse(ContractDetailDTO response) {
        this.response = response;
    }
}
