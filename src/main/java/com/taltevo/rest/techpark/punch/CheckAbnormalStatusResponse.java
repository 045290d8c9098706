/*
 * Reports an abnormal status as a Byte, together with an approvalRoute string. Both fields are
 * public and nullable and are set independently, so nothing here ties the route to the status.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Result of the check abnormal status request.
 */
public class CheckAbnormalStatusResponse {
    public Byte abnormalStatus;
    public String approvalRoute;

    public Byte getAbnormalStatus() {
        return abnormalStatus;
    }

    public void setAbnormalStatus(Byte abnormalStatus) {
        this.abnormalStatus = abnormalStatus;
    }

    public String getApprovalRoute() {
        return approvalRoute;
    }

    public void setApprovalRoute(String approvalRoute) {
        this.approvalRoute = approvalRoute;
    }
}
