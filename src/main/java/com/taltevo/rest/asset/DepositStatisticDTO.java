/*
 * Carries nine BigDecimal totals for deposits, each named after a DepositInfoDTO amount with a
 * total prefix. Nothing here computes them; each is stored and returned as set, and each starts
 * null.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class DepositStatisticDTO {
    /**
     * No total exists for totalAmount, amountReceivable or amountCanRefund, so those
     * DepositInfoDTO figures have no slot here.
     */
    public BigDecimal totalAmountReceived;
    /**
     * When summing into these fields use BigDecimal.add, which keeps the larger scale: 100.00 plus
     * 50.5 gives 150.50.
     */
    public BigDecimal totalAmountToSettle;
    public BigDecimal totalSettlementAmount;
    public BigDecimal totalAmountToRefund;
    public BigDecimal totalRefundAmount;
    public BigDecimal totalAmountToDeduct;
    public BigDecimal totalDeductionAmount;
    /**
     * A field never set stays null rather than zero, so a reader should treat null explicitly
     * instead of calling methods on it.
     */
    public BigDecimal totalDepositBalance;
    public BigDecimal totalAmountOwed;

    /**
     * Getters and setters pass the reference straight through; BigDecimal is immutable, so sharing
     * it cannot change the stored total.
     */
    public BigDecimal getTotalAmountOwed() {
        return totalAmountOwed;
    }

    public BigDecimal getTotalAmountReceived() {
        return totalAmountReceived;
    }

    public BigDecimal getTotalAmountToDeduct() {
        return totalAmountToDeduct;
    }

    public BigDecimal getTotalAmountToRefund() {
        return totalAmountToRefund;
    }

    public BigDecimal getTotalAmountToSettle() {
        return totalAmountToSettle;
    }

    public BigDecimal getTotalDeductionAmount() {
        return totalDeductionAmount;
    }

    public BigDecimal getTotalDepositBalance() {
        return totalDepositBalance;
    }

    public BigDecimal getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public BigDecimal getTotalSettlementAmount() {
        return totalSettlementAmount;
    }

    public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
        this.totalAmountOwed = totalAmountOwed;
    }

    public void setTotalAmountReceived(BigDecimal totalAmountReceived) {
        this.totalAmountReceived = totalAmountReceived;
    }

    public void setTotalAmountToDeduct(BigDecimal totalAmountToDeduct) {
        this.totalAmountToDeduct = totalAmountToDeduct;
    }

    public void setTotalAmountToRefund(BigDecimal totalAmountToRefund) {
        this.totalAmountToRefund = totalAmountToRefund;
    }

    public void setTotalAmountToSettle(BigDecimal totalAmountToSettle) {
        this.totalAmountToSettle = totalAmountToSettle;
    }

    public void setTotalDeductionAmount(BigDecimal totalDeductionAmount) {
        this.totalDeductionAmount = totalDeductionAmount;
    }

    public void setTotalDepositBalance(BigDecimal totalDepositBalance) {
        this.totalDepositBalance = totalDepositBalance;
    }

    public void setTotalRefundAmount(BigDecimal totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    public void setTotalSettlementAmount(BigDecimal totalSettlementAmount) {
        this.totalSettlementAmount = totalSettlementAmount;
    }

    @Override
    public String toString() {
        // Text form comes from StringHelper.toJsonString on this object.
        return StringHelper.toJsonString(this);
    }
}
