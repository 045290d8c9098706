/*
 * Groups five BigDecimal amounts for one bill: owed, receivable with and without tax, received,
 * and tax. It is a mutable bean whose toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class AllKindsOfFeesOfABillDTO {

    /**
     * No member computes one amount from another, so whoever fills this object must keep the
     * totals consistent, and any field may be null. BigDecimal.equals also compares scale, so 1.0
     * and 1.00 differ; use compareTo to compare amounts.
     */
    public BigDecimal amountOwed;
    public BigDecimal amountReceivable;
    public BigDecimal amountReceivableWithoutTax;
    public BigDecimal amountReceived;
    public BigDecimal taxAmount;

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public BigDecimal getAmountReceivableWithoutTax() {
        return amountReceivableWithoutTax;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setAmountReceivableWithoutTax(BigDecimal amountReceivableWithoutTax) {
        this.amountReceivableWithoutTax = amountReceivableWithoutTax;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
