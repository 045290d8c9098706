/*
 * Carries one bill's inputs for a late fee calculation: the bill id, amountOwned, the due
 * deadline, a rate, the payment time and the charging item name.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class SimpleCalculateLateFeeCommand {
    @NotNull
    public Long billId;
    public BigDecimal amountOwned;
    /**
     * The deadline and payment time are raw strings; nothing here parses them or checks their
     * format.
     */
    public String dueDayDeadline;
    public BigDecimal lateFeeRate;
    public String paymentTime;
    public String chargingItemName;

    public BigDecimal getAmountOwned() {
        return amountOwned;
    }

    public Long getBillId() {
        return billId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public String getDueDayDeadline() {
        return dueDayDeadline;
    }

    public BigDecimal getLateFeeRate() {
        return lateFeeRate;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setAmountOwned(BigDecimal amountOwned) {
        this.amountOwned = amountOwned;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public void setDueDayDeadline(String dueDayDeadline) {
        this.dueDayDeadline = dueDayDeadline;
    }

    public void setLateFeeRate(BigDecimal lateFeeRate) {
        this.lateFeeRate = lateFeeRate;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
