/*
 * Holds the single enterprise id for a leave request, null until set.
 */
package com.taltevo.rest.enterprise;

/**
 * Parameters of the leave enterprise request.
 */
public class LeaveEnterpriseCommand {
    public Long enterpriseId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
