/*
 * Extends RestResponseBase with a ListContractDepositApprovalResponse payload, which stays null by
 * default until setResponse or a direct write to the public field supplies a value.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.deposit.ListContractDepositApprovalResponse;

public class GetContractDepositApprovalByContractIdRestResponse extends RestResponseBase{
    public ListContractDepositApprovalResponse response;

    public ListContractDepositApprovalResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractDepositApprovalResponse response) {
        this.response = response;
    }
}
