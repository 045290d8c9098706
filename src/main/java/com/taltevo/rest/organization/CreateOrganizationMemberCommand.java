/*
 * Carries what is needed to add a member to an organization: the organization id, the contact's
 * name and a free-text description.
 */
package com.taltevo.rest.organization;

/**
 * Parameters of the create organization member request.
 */
public class CreateOrganizationMemberCommand {
    /**
     * Wrapper Long; a request without it leaves the field null rather than 0.
     */
    public Long organizationId;
    public String contactName;
    /**
     * Free text with no length or content check in this class.
     */
    public String contactDescription;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactDescription() {
        return contactDescription;
    }

    public void setContactDescription(String contactDescription) {
        this.contactDescription = contactDescription;
    }
}
