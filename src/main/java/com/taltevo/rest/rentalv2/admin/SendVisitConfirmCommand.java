/*
 * Request to send a visit confirmation for one rental bill, naming the visiting organization, the
 * person in charge, a plan and a remark, and printing itself as JSON via StringHelper.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

public class SendVisitConfirmCommand {
	/**
	 * All five fields are public and none is validated or defaulted, so any of them may arrive
	 * null.
	 */
	public Long rentalBillId;
    public Long visitOrgId;
    public Long visitChargeUid;
    /**
     * The plan and the remark are free text with no length limit enforced in this class.
     */
    public String visitPlan;
    public String remark;
    
	public String getRemark() {
		return remark;
	}
	public Long getRentalBillId() {
		return rentalBillId;
	}
    
    public Long getVisitChargeUid() {
		return visitChargeUid;
	}
	public Long getVisitOrgId() {
		return visitOrgId;
	}
	public String getVisitPlan() {
		return visitPlan;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setRentalBillId(Long rentalBillId) {
		this.rentalBillId = rentalBillId;
	}
	public void setVisitChargeUid(Long visitChargeUid) {
		this.visitChargeUid = visitChargeUid;
	}
	public void setVisitOrgId(Long visitOrgId) {
		this.visitOrgId = visitOrgId;
	}
	public void setVisitPlan(String visitPlan) {
		this.visitPlan = visitPlan;
	}

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
