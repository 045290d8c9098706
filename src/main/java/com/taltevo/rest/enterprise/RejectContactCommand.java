/*
 * Names an enterprise and a user for a contact rejection and carries a free-text rejection reason,
 * all as public fields with plain accessors.
 */
package com.taltevo.rest.enterprise;

/**
 * Parameters of the reject contact request.
 */
public class RejectContactCommand {
    public Long enterpriseId;
    public Long userId;
    /**
     * Stored as given; nothing here limits its length or rejects an empty string.
     */
    public String rejectText;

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

    public String getRejectText() {
        return rejectText;
    }

    public void setRejectText(String rejectText) {
        this.rejectText = rejectText;
    }
}
