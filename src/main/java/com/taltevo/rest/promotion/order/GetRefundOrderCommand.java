/*
 * Request holder identifying a refund order by account code, business order number and business
 * system id; its fields match GetPurchaseOrderCommand's, but the two types are unrelated.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

public class GetRefundOrderCommand {
	public String accountCode;
    public String businessOrderNumber;
    public Long businessSystemId;
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	public String getBusinessOrderNumber() {
		return businessOrderNumber;
	}
	public void setBusinessOrderNumber(String businessOrderNumber) {
		this.businessOrderNumber = businessOrderNumber;
	}
	public Long getBusinessSystemId() {
		return businessSystemId;
	}
	public void setBusinessSystemId(Long businessSystemId) {
		this.businessSystemId = businessSystemId;
	}
	/**
	 * Delegates to StringHelper.toJsonString, so string output follows that helper's rendering of
	 * the three fields.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
