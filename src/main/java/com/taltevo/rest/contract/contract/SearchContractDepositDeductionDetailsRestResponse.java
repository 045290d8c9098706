/*
 * Extends RestResponseBase with a ListContractDepositDeductionDetailResponse payload, which the
 * public field and its accessors share, with nothing validated or copied on assignment.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.deposit.ListContractDepositDeductionDetailResponse;

public class SearchContractDepositDeductionDetailsRestResponse extends RestResponseBase{
    public ListContractDepositDeductionDetailResponse response;

    public ListContractDepositDeductionDetailResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractDepositDeductionDetailResponse response) {
        this.response = response;
    }
}
