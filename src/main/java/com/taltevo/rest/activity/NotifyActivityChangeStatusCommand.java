/*
 * Carries a single bill order id for an activity status change notice.
 */
package com.taltevo.rest.activity;

public class NotifyActivityChangeStatusCommand {

	public Long BillOrderId;

	public Long getBillOrderId() {
		return BillOrderId;
	}

	public void setBillOrderId(Long billOrderId) {
		BillOrderId = billOrderId;
	}
	
	
}
