/*
 * Holds one set of aggregated bill figures. For each of the paid, unpaid, due, settled and
 * late-fee groups it keeps a bill count, a total amount and a customer count, plus an average
 * due-day figure. Unlike a full statistics row, it carries no identity, owner, audit or date
 * fields, only the figures. Public fields and their accessors share the same state. Accessors pass
 * values through except getAverageDueDay, which returns text, and toString defers to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * No constructor is declared, so every figure starts as null. A null count or total means "unset",
 * which is not the same as zero.
 */
public class PaymentStatisticBillResultSetDTO {
    /**
     * This is the only field whose getter changes type: it is set as a BigDecimal and read back as
     * its toString text.
     */
    public BigDecimal averageDueDay;

    public Long paidBillNum;

    public Long noPaidBillNum;

    public Long dueBillNum;

    public Long settledBillNum;

    /**
     * Amounts are BigDecimal. Compare them with compareTo, because equals also compares scale and
     * treats 2.0 and 2.00 as different.
     */
    public BigDecimal paidBillTotalAmount;

    public BigDecimal noPaidBillTotalAmount;

    public BigDecimal dueBillTotalAmount;

    public BigDecimal settledBillTotalAmount;

    public Long paidCustomerNum;

    public Long noPaidCustomerNum;

    public Long dueCustomerNum;

    public Long settledBillCustomerNum;

    /**
     * A null value returns null. Otherwise BigDecimal.toString keeps trailing zeros of the scale,
     * so 3.0 comes back as "3.0", not "3".
     */
    public String getAverageDueDay() {
        if (averageDueDay == null) {
            return null;
        }
        return averageDueDay.toString();
    }

    public Long getPaidBillNum() {
        return paidBillNum;
    }

    public Long getNoPaidBillNum() {
        return noPaidBillNum;
    }

    public Long getDueBillNum() {
        return dueBillNum;
    }

    public Long getSettledBillNum() {
        return settledBillNum;
    }

    public BigDecimal getPaidBillTotalAmount() {
        return paidBillTotalAmount;
    }

    public BigDecimal getNoPaidBillTotalAmount() {
        return noPaidBillTotalAmount;
    }

    public BigDecimal getDueBillTotalAmount() {
        return dueBillTotalAmount;
    }

    public BigDecimal getSettledBillTotalAmount() {
        return settledBillTotalAmount;
    }

    public Long getPaidCustomerNum() {
        return paidCustomerNum;
    }

    public Long getNoPaidCustomerNum() {
        return noPaidCustomerNum;
    }

    public Long getDueCustomerNum() {
        return dueCustomerNum;
    }

    public Long getSettledBillCustomerNum() {
        return settledBillCustomerNum;
    }

    public void setAverageDueDay(BigDecimal averageDueDay) {
        this.averageDueDay = averageDueDay;
    }

    public void setPaidBillNum(Long paidBillNum) {
        this.paidBillNum = paidBillNum;
    }

    public void setNoPaidBillNum(Long noPaidBillNum) {
        this.noPaidBillNum = noPaidBillNum;
    }

    public void setDueBillNum(Long dueBillNum) {
        this.dueBillNum = dueBillNum;
    }

    public void setSettledBillNum(Long settledBillNum) {
        this.settledBillNum = settledBillNum;
    }

    public void setPaidBillTotalAmount(BigDecimal paidBillTotalAmount) {
        this.paidBillTotalAmount = paidBillTotalAmount;
    }

    public void setNoPaidBillTotalAmount(BigDecimal noPaidBillTotalAmount) {
        this.noPaidBillTotalAmount = noPaidBillTotalAmount;
    }

    public void setDueBillTotalAmount(BigDecimal dueBillTotalAmount) {
        this.dueBillTotalAmount = dueBillTotalAmount;
    }

    public void setSettledBillTotalAmount(BigDecimal settledBillTotalAmount) {
        this.settledBillTotalAmount = settledBillTotalAmount;
    }

    public void setPaidCustomerNum(Long paidCustomerNum) {
        this.paidCustomerNum = paidCustomerNum;
    }

    public void setNoPaidCustomerNum(Long noPaidCustomerNum) {
        this.noPaidCustomerNum = noPaidCustomerNum;
    }

    public void setDueCustomerNum(Long dueCustomerNum) {
        this.dueCustomerNum = dueCustomerNum;
    }

    public void setSettledBillCustomerNum(Long settledBillCustomerNum) {
        this.settledBillCustomerNum = settledBillCustomerNum;
    }

    /**
     * The late-fee figures are declared after the other accessors but work the same way: public
     * fields with getters and setters that pass values through.
     */
    public BigDecimal lateFeeTotalAmount;

    public Long lateFeeBillNum;

    public Long lateFeeCustomerNum;

    public BigDecimal getLateFeeTotalAmount() {
        return lateFeeTotalAmount;
    }

    public Long getLateFeeBillNum() {
        return lateFeeBillNum;
    }

    public Long getLateFeeCustomerNum() {
        return lateFeeCustomerNum;
    }

    public void setLateFeeTotalAmount(BigDecimal lateFeeTotalAmount) {
        this.lateFeeTotalAmount = lateFeeTotalAmount;
    }

    public void setLateFeeBillNum(Long lateFeeBillNum) {
        this.lateFeeBillNum = lateFeeBillNum;
    }

    public void setLateFeeCustomerNum(Long lateFeeCustomerNum) {
        this.lateFeeCustomerNum = lateFeeCustomerNum;
    }

    @Override
    public String toString() {
        // Reflects whatever the fields hold at call time, including fields still null.
        return StringHelper.toJsonString(this);
    }
}
