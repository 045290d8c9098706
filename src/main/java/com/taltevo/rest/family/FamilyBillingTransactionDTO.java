/*
 * Carries one billing entry: a Byte type code, a creation time and an amount, as public fields
 * with plain accessors.
 */
package com.taltevo.rest.family;

/**
 * Data of a family billing transaction.
 */
public class FamilyBillingTransactionDTO {
    public Byte billType;
    /**
     * A Long number, not a Timestamp as in other DTOs here; this class does not fix its unit.
     */
    public Long createTime;
    /**
     * Held as text, so no rounding or arithmetic happens here; parsing is up to the reader.
     */
    public String chargeAmount;

    public Byte getBillType() {
        return billType;
    }

    public void setBillType(Byte billType) {
        this.billType = billType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }
}
