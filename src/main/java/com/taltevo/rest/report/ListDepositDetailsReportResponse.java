/*
 * Returns one page of DepositDetailReportDTO rows along with paging data, a row count and seven
 * BigDecimal totals. The totals cover the amounts receivable, received, refunded, deducted,
 * settled and owed, plus the deposit balance. All fields are public, and the accessors read or
 * assign them with no cross-checking. Nothing here keeps the totals consistent with each other or
 * with the rows.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListDepositDetailsReportResponse {

    /**
     * Holds only the rows of the current page. totalNum is a separate Integer, set independently
     * of this list's size.
     */
    public List<DepositDetailReportDTO> depositDetails;
    /**
     * Same Integer type as the commands' pageAnchor.
     */
    public Integer nextPageAnchor;
    /**
     * Each total is a BigDecimal, so sums stay exact. Compare values with compareTo, because
     * equals treats 2.0 and 2.00 as different.
     */
    public BigDecimal totalAmountReceivable;
    public BigDecimal totalAmountReceived;
    public BigDecimal totalRefundAmount;
    public BigDecimal totalDeductionAmount;
    public BigDecimal totalSettlementAmount;
    public BigDecimal totalAmountOwed;
    public BigDecimal totalDepositBalance;
    /**
     * A nullable Integer, so unboxing it to int throws NullPointerException if it was never set.
     */
    public Integer totalNum;

    public List<DepositDetailReportDTO> getDepositDetails() {
        return depositDetails;
    }

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public BigDecimal getTotalAmountOwed() {
        return totalAmountOwed;
    }

    public BigDecimal getTotalAmountReceivable() {
        return totalAmountReceivable;
    }

    public BigDecimal getTotalAmountReceived() {
        return totalAmountReceived;
    }

    public BigDecimal getTotalDeductionAmount() {
        return totalDeductionAmount;
    }

    public BigDecimal getTotalDepositBalance() {
        return totalDepositBalance;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public BigDecimal getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public BigDecimal getTotalSettlementAmount() {
        return totalSettlementAmount;
    }

    public void setDepositDetails(List<DepositDetailReportDTO> depositDetails) {
        this.depositDetails = depositDetails;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
        this.totalAmountOwed = totalAmountOwed;
    }

    public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
        this.totalAmountReceivable = totalAmountReceivable;
    }

    public void setTotalAmountReceived(BigDecimal totalAmountReceived) {
        this.totalAmountReceived = totalAmountReceived;
    }

    public void setTotalDeductionAmount(BigDecimal totalDeductionAmount) {
        this.totalDeductionAmount = totalDeductionAmount;
    }

    public void setTotalDepositBalance(BigDecimal totalDepositBalance) {
        this.totalDepositBalance = totalDepositBalance;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalRefundAmount(BigDecimal totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    public void setTotalSettlementAmount(BigDecimal totalSettlementAmount) {
        this.totalSettlementAmount = totalSettlementAmount;
    }
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
