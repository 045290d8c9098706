/*
 * Extends RestResponseBase with a ContractDateStrsDTO payload kept in a public field, which the
 * getter and setter read and assign directly.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDateStrsDTO;

public class CheckContractLastPaymentBillItemDateStrEndByContractIdRestResponse extends RestResponseBase{
    public ContractDateStrsDTO response;

    public ContractDateStrsDTO getResponse() {
        return response;
    }

    public void setResponse(ContractDateStrsDTO response) {
        this.response = response;
    }
}
