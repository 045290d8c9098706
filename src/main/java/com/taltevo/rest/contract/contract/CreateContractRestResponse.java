/*
 * Extends RestResponseBase to carry one ContractDetailDTO, stored and returned by plain assignment
 * with no validation or copying.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDetailDTO;

public class CreateContractRestResponse extends RestResponseBase{
    public ContractDetailDTO response;
    public ContractDetailDTO getResponse() {
        return response;
    }
    public void setResponse(ContractDetailDTO response) {
        this.response = response;
    }
}
