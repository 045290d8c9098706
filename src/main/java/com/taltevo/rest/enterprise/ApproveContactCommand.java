/*
 * Names an enterprise id and a user id for a contact approval; both are public Longs that stay
 * null until set.
 */
package com.taltevo.rest.enterprise;

/**
 * Parameters of the approve contact request.
 */
public class ApproveContactCommand {
    public Long enterpriseId;
    public Long userId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
