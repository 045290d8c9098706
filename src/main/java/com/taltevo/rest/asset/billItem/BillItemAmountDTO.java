/*
 * Holds seven BigDecimal amounts for a bill item: receivable, received and owed, each with and
 * without tax, plus the tax amount. The accessors pass values through unchanged, and no method
 * derives one amount from another, so keeping them consistent is up to whoever fills the object.
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class BillItemAmountDTO {

    //待收金额
    public BigDecimal amountOwed;
    //待收未税金额
    public BigDecimal amountOwedOithoutTax;
    //应收金额
    public BigDecimal amountReceivable;
    //应收未税金额
    public BigDecimal amountReceivableWithoutTax;
    //已收金额
    public BigDecimal amountReceived;
    //已收未税金额
    public BigDecimal amountReceivedWithoutTax;
    //税额
    public BigDecimal taxAmount;

    /**
     * Any getter may return null because nothing initializes the fields; callers doing arithmetic
     * must check first.
     */
    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    /**
     * The getter and setter repeat the field's spelling, so renaming one without the others splits
     * the property.
     */
    public BigDecimal getAmountOwedOithoutTax() {
        return amountOwedOithoutTax;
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

    public BigDecimal getAmountReceivedWithoutTax() {
        return amountReceivedWithoutTax;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    /**
     * Setters store the reference as given; BigDecimal is immutable, so the stored value cannot
     * change under the object.
     */
    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setAmountOwedOithoutTax(BigDecimal amountOwedOithoutTax) {
        this.amountOwedOithoutTax = amountOwedOithoutTax;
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

    public void setAmountReceivedWithoutTax(BigDecimal amountReceivedWithoutTax) {
        this.amountReceivedWithoutTax = amountReceivedWithoutTax;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
