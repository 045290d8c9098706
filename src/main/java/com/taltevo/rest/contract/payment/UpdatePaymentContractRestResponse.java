/*
 * Wraps the ContractDetailDTO for an updated payment contract as the payload of a RestResponseBase
 * reply, readable directly or through its getter.
 */
package com.taltevo.rest.contract.payment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDetailDTO;

public class UpdatePaymentContractRestResponse extends RestResponseBase {
    public ContractDetailDTO response;

    public ContractDetailDTO getResponse() {
        return response;
    }

    public void setResponse(ContractDetailDTO response) {
        this.response = response;
    }
}
