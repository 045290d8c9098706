package com.taltevo.rest.ui.user;

/**
 * Parameters of the get contact info by user id request.
 */
public class GetContactInfoByUserIdCommand {
    /**
     * Both ids are boxed and unchecked here; either may arrive null.
     */
    public Long userId;
    public Long organizationId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
