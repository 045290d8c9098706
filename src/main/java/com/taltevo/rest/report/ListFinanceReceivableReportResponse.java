/*
 * Returns one page of FinanceReceivableReportDTO rows with paging data, a row count and BigDecimal
 * totals for the receivable amount, the amount with tax and the tax. The fields are public and the
 * accessors pass values straight through. Nothing here checks that the totals agree with one
 * another.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListFinanceReceivableReportResponse {
    public List<FinanceReceivableReportDTO> receivables;
    /**
     * Typed like the commands' Integer pageAnchor.
     */
    public Integer nextPageAnchor;
    public Integer totalNum;
    /**
     * These totals are BigDecimal, while the export DTO holds amounts as strings, so moving values
     * between the two needs formatting or parsing.
     */
    public BigDecimal totalReceivableAmount;
    public BigDecimal totalReceivableAmountWithTax;
    public BigDecimal totalTax;

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<FinanceReceivableReportDTO> getReceivables() {
        return receivables;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public BigDecimal getTotalReceivableAmount() {
        return totalReceivableAmount;
    }

    public BigDecimal getTotalReceivableAmountWithTax() {
        return totalReceivableAmountWithTax;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setReceivables(List<FinanceReceivableReportDTO> receivables) {
        this.receivables = receivables;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalReceivableAmount(BigDecimal totalReceivableAmount) {
        this.totalReceivableAmount = totalReceivableAmount;
    }

    public void setTotalReceivableAmountWithTax(BigDecimal totalReceivableAmountWithTax) {
        this.totalReceivableAmountWithTax = totalReceivableAmountWithTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
