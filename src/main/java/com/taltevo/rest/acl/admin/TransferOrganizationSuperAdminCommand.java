/*
 * Parameters for handing an organization's super admin role from one contact to another: the
 * organization id, the original contact's name and token, and the new contact's name and token.
 * Each value is a public field with a plain getter and setter, so any value left unset stays null.
 */
package com.taltevo.rest.acl.admin;

/**
 * Parameters of the transfer organization super admin request.
 */
public class TransferOrganizationSuperAdminCommand {
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String originalContactName;

    public String getOriginalContactName() {
        return originalContactName;
    }

    public void setOriginalContactName(String originalContactName) {
        this.originalContactName = originalContactName;
    }

    /**
     * Each contact is given as a token and a name, the same pair CreateOrganizationAdminCommand
     * uses for a single admin.
     */
    public String originalContactToken;

    public String getOriginalContactToken() {
        return originalContactToken;
    }

    public void setOriginalContactToken(String originalContactToken) {
        this.originalContactToken = originalContactToken;
    }

    public String newContactToken;

    public String getNewContactToken() {
        return newContactToken;
    }

    public void setNewContactToken(String newContactToken) {
        this.newContactToken = newContactToken;
    }

    public String newContactName;

    public String getNewContactName() {
        return newContactName;
    }

    public void setNewContactName(String newContactName) {
        this.newContactName = newContactName;
    }
}
