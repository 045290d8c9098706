package com.taltevo.rest.meeting;

/**
 * Parameters of the list my unfinished meeting request.
 */
public class ListMyUnfinishedMeetingCommand {
    /**
     * This command has no paging fields, only the organization id.
     */
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
