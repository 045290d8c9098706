/*
 * Pairs an organization id with a user id, both boxed Longs that stay null until set and are not
 * checked here.
 */
package com.taltevo.rest.neworganization;

/**
 * Parameters of the find archives contact request.
 */
public class FindArchivesContactCommand {
    public Long organizationId;
    public Long userId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
