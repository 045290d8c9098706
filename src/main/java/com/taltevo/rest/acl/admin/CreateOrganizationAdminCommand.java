/*
 * Parameters for adding one admin to an organization: the organization id plus a contact token and
 * contact name. CreateOrganizationAdminsCommand holds a list of these to add several at once.
 */
package com.taltevo.rest.acl.admin;

/**
 * Parameters of the create organization admin request.
 */
public class CreateOrganizationAdminCommand {
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String contactToken;

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public String contactName;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
