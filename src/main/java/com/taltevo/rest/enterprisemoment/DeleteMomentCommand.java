/*
 * Request bean naming the moment to delete by momentId, with the app and organization ids
 * alongside.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the delete moment request.
 */
public class DeleteMomentCommand {
    public Long appId;
    /**
     * LikeMomentCommand names its moment field enterpriseMomentId while this command uses
     * momentId, so the two commands do not share a field name for the moment.
     */
    public Long momentId;
    public Long organizationId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getMomentId() {
        return momentId;
    }

    public void setMomentId(Long momentId) {
        this.momentId = momentId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
