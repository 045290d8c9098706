/*
 * Carries a contract number together with its start date, end date and a bill item payment end
 * date, all as plain strings. Nothing here parses or checks their format, and any field may be
 * null. toString renders the values as JSON.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class ContractDateStrsDTO {
    public String contractEndDate;
    public String contractNumber;
    public String contractStartDate;
    /**
     * This end date belongs to the bill item payment, not to the contract period above.
     */
    public String paymentBillItemDateStrEnd;

    public String getContractEndDate() {
        return contractEndDate;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public String getPaymentBillItemDateStrEnd() {
        return paymentBillItemDateStrEnd;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setPaymentBillItemDateStrEnd(String paymentBillItemDateStrEnd) {
        this.paymentBillItemDateStrEnd = paymentBillItemDateStrEnd;
    }
    
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
