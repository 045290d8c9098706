/*
 * Carries a bill order id with start and end timestamps and an all-day flag for an activity time
 * change notice. No method checks the two times against each other.
 */
package com.taltevo.rest.activity;

import java.sql.Timestamp;

public class NotifyActivityChangeTimeCommand {
	public Timestamp endTime;

	public Timestamp startTime;

	public Long BillOrderId;

	/**
	 * Boxed Byte, so it can be null, and the class defines no values for it.
	 */
	public Byte allDayFlag;

	public Byte getAllDayFlag() {
		return allDayFlag;
	}

	public void setAllDayFlag(Byte allDayFlag) {
		this.allDayFlag = allDayFlag;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public Long getBillOrderId() {
		return BillOrderId;
	}

	public void setBillOrderId(Long billOrderId) {
		BillOrderId = billOrderId;
	}

}
