/*
 * Response for a deposit approval listing: one page of ContractDepositApprovalDTO rows with a
 * total count, a next-page anchor and a depositRefund amount. It only holds what the caller sets.
 * Nothing here sums depositRefund from the rows, counts the rows into totalNum or checks that the
 * two agree.
 */
package com.taltevo.rest.contract.deposit;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListContractDepositApprovalResponse {
    /**
     * totalNum is a primitive int, so it is never null, unlike the boxed nextPageAnchor.
     */
    public int totalNum;
    public Long nextPageAnchor;
    public BigDecimal depositRefund;
    /**
     * The annotation names the list's element class, because generics are erased at runtime.
     */
    @ItemType(ContractDepositApprovalDTO.class)
    public List<ContractDepositApprovalDTO> contractDepositApprovals;

    public ListContractDepositApprovalResponse() {
        // This repeats the int default, so a response built without data reports 0 rows, a null
        // anchor, a null refund and a null rather than empty list.
        this.totalNum = 0;
    }

    public List<ContractDepositApprovalDTO> getContractDepositApprovals() {
        return contractDepositApprovals;
    }

    public BigDecimal getDepositRefund() {
        return depositRefund;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setContractDepositApprovals(List<ContractDepositApprovalDTO> contractDepositApprovals) {
        this.contractDepositApprovals = contractDepositApprovals;
    }

    public void setDepositRefund(BigDecimal depositRefund) {
        this.depositRefund = depositRefund;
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
