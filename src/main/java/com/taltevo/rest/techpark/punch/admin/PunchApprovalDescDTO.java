/*
 * Pairs a flow case id and a form value id with a text description. Unlike its neighbours it does
 * not override toString, so printing it gives Object's default form.
 */
package com.taltevo.rest.techpark.punch.admin;

public class PunchApprovalDescDTO {
    public Long flowCaseId;
    public Long formValueId;
    public String desc;

	public PunchApprovalDescDTO() {
	}

	/**
	 * Arguments follow field order: flowCaseId, formValueId, desc. The two ids are both Long, so
	 * swapping them compiles without error.
	 */
	public PunchApprovalDescDTO(Long flowCaseId, Long formValueId, String desc) {

		this.flowCaseId = flowCaseId;
		this.formValueId = formValueId;
		this.desc = desc;
	}

	public String getDesc() {
        return desc;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }
}
