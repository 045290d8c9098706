package com.taltevo.rest.family;

import java.sql.Timestamp;

/**
 * Data of a family billing transaction.
 */
public class FamilyBillingTransactionDTO {
    public Byte billType;
    public Timestamp createTime;
    public String chargeAmount;

    public Byte getBillType() {
        return billType;
    }

    public void setBillType(Byte billType) {
        this.billType = billType;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }
}
