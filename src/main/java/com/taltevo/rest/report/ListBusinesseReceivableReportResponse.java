/*
 * Returns one page of business receivable rows together with paging data and report totals. The
 * rows are a list of BusinessReceivableReportDTO. The totals are BigDecimal values for the
 * receivable amount, the amount without tax and the tax. Every field is public, with accessors
 * that pass values straight through.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListBusinesseReceivableReportResponse {
    public List<BusinessReceivableReportDTO> receivables;
    /**
     * Typed like the commands' Integer pageAnchor, and nothing here prevents it from being null.
     */
    public Integer nextPageAnchor;
    public Integer totalNum;
    /**
     * BigDecimal keeps these money totals exact, with no binary floating-point rounding. Compare
     * them with compareTo rather than equals, because equals also compares scale, so 1.0 and 1.00
     * are not equal.
     */
    public BigDecimal totalAmountReceivable;
    public BigDecimal totalAmountReceivableWithoutTax;
    public BigDecimal totalTaxAmount;

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<BusinessReceivableReportDTO> getReceivables() {
        return receivables;
    }

    public BigDecimal getTotalAmountReceivable() {
        return totalAmountReceivable;
    }

    public BigDecimal getTotalAmountReceivableWithoutTax() {
        return totalAmountReceivableWithoutTax;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setReceivables(List<BusinessReceivableReportDTO> receivables) {
        this.receivables = receivables;
    }

    public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
        this.totalAmountReceivable = totalAmountReceivable;
    }

    public void setTotalAmountReceivableWithoutTax(BigDecimal totalAmountReceivableWithoutTax) {
        this.totalAmountReceivableWithoutTax = totalAmountReceivableWithoutTax;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
