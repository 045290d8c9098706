/*
 * Response for a deduction detail listing: one page of ContractDepositDeductionDetailDTO rows, a
 * total count and a next-page anchor. It has the same shape as ListContractDepositApprovalResponse
 * minus the refund amount. Likewise, it holds only what the caller sets.
 */
package com.taltevo.rest.contract.deposit;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListContractDepositDeductionDetailResponse {
    public int totalNum;
    public Long nextPageAnchor;

    /**
     * The annotation names the element class, which generic erasure hides from runtime reflection.
     */
    @ItemType(ContractDepositDeductionDetailDTO.class)
    public List<ContractDepositDeductionDetailDTO> contractDepositDeductionDetails;

    public ListContractDepositDeductionDetailResponse() {
        // A fresh response reports totalNum 0 with a null anchor and a null rather than empty
        // list, so readers must check for null.
        this.totalNum = 0;
    }

    public List<ContractDepositDeductionDetailDTO> getContractDepositDeductionDetails() {
        return contractDepositDeductionDetails;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setContractDepositDeductionDetails(List<ContractDepositDeductionDetailDTO> contractDepositDeductionDetails) {
        this.contractDepositDeductionDetails = contractDepositDeductionDetails;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
