/*
 * Carries a request to exempt part of a late fee, naming the late-fee detail and exemption item by
 * id, with an amount, its type code, a remark and the operator.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ExemptLateFeeCommand {
    /**
     * No field carries a validation annotation, so any of the ids may arrive null.
     */
    public Long lateFeeDetailId;
    public Long lateFeeExemptionItemId;
    /**
     * Amount and its Byte type code are stored as given, with no sign or range check.
     */
    public BigDecimal amount;
    public Byte amountType;
    public String remark;
    public Long operatorUid;

    public BigDecimal getAmount() {
        return amount;
    }

    public Byte getAmountType() {
        return amountType;
    }

    public Long getLateFeeDetailId() {
        return lateFeeDetailId;
    }

    public Long getLateFeeExemptionItemId() {
        return lateFeeExemptionItemId;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public String getRemark() {
        return remark;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setAmountType(Byte amountType) {
        this.amountType = amountType;
    }

    public void setLateFeeDetailId(Long lateFeeDetailId) {
        this.lateFeeDetailId = lateFeeDetailId;
    }

    public void setLateFeeExemptionItemId(Long lateFeeExemptionItemId) {
        this.lateFeeExemptionItemId = lateFeeExemptionItemId;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Text form comes from StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
