/*
 * Names the meeting template to delete by organization id and template id. Both are nullable Longs
 * stored without checks.
 */
package com.taltevo.rest.meeting;

/**
 * Parameters of the delete meeting template request.
 */
public class DeleteMeetingTemplateCommand {
    public Long organizationId;
    public Long templateId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }
}
