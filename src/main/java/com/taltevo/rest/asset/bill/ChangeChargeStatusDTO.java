/*
 * Carries, for one bill item and its late fee, the owed and received amounts plus an error code
 * and description. It is a mutable bean rendered through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ChangeChargeStatusDTO {
    /**
     * billItemId and lateFeeId are independent Long fields. Nothing here links a late fee to the
     * item or requires both to be set.
     */
    public Long billItemId;
    /**
     * The amounts are BigDecimal and may be null. Compare them with compareTo rather than equals,
     * since equals treats 5.0 and 5.00 as different.
     */
    public BigDecimal amountBillItemOwed;
    public BigDecimal amountBillItemReceived;
    public Long lateFeeId;
    public BigDecimal amountLateFeeOwed;
    public BigDecimal amountLateFeeReceived;

    /**
     * The error fields sit beside the amounts in the same object, so one instance can hold both
     * result data and an error. Nothing here clears one when the other is set.
     */
    public Integer errorCode;
    public String errorDescription;
    
    public BigDecimal getAmountBillItemOwed() {
        return amountBillItemOwed;
    }
    public BigDecimal getAmountBillItemReceived() {
        return amountBillItemReceived;
    }
    public BigDecimal getAmountLateFeeOwed() {
        return amountLateFeeOwed;
    }
    public BigDecimal getAmountLateFeeReceived() {
        return amountLateFeeReceived;
    }
    public Long getBillItemId() {
        return billItemId;
    }
    public Integer getErrorCode() {
        return errorCode;
    }
    public String getErrorDescription() {
        return errorDescription;
    }
    public Long getLateFeeId() {
        return lateFeeId;
    }
    public void setAmountBillItemOwed(BigDecimal amountBillItemOwed) {
        this.amountBillItemOwed = amountBillItemOwed;
    }
    public void setAmountBillItemReceived(BigDecimal amountBillItemReceived) {
        this.amountBillItemReceived = amountBillItemReceived;
    }
    public void setAmountLateFeeOwed(BigDecimal amountLateFeeOwed) {
        this.amountLateFeeOwed = amountLateFeeOwed;
    }
    public void setAmountLateFeeReceived(BigDecimal amountLateFeeReceived) {
        this.amountLateFeeReceived = amountLateFeeReceived;
    }
    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }
    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
    public void setLateFeeId(Long lateFeeId) {
        this.lateFeeId = lateFeeId;
    }
    
    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
