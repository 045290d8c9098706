/*
 * Wraps one ContractDetailDTO as the payload of a REST reply built on RestResponseBase; the field
 * is public, so the getter and setter are only a second way to reach it.
 */
package com.taltevo.rest.contract.payment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDetailDTO;

public class CreatePaymentContractRestResponse extends RestResponseBase {
    public ContractDetailDTO response;

    public ContractDetailDTO getResponse() {
        return response;
    }

    public void setResponse(ContractDetailDTO response) {
        this.response = response;
    }
}
