/*
 * Describes one detail row of an exception request: a title, a description, a Byte
 * waiting-for-approval marker and the id of the related flow case.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Data of a punch exception request item detail.
 */
public class PunchExceptionRequestItemDetailDTO {
    public String title;
    /**
     * waitForApproval is a Byte rather than a boolean, so it can be null or hold any code from
     * -128 to 127.
     */
    public Byte waitForApproval;
    public String description;
    public Long flowCaseId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Byte getWaitForApproval() {
        return waitForApproval;
    }

    public void setWaitForApproval(Byte waitForApproval) {
        this.waitForApproval = waitForApproval;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
