/*
 * Holds a single contact name string; ListOrganizationContactCommandResponse keeps a list of these
 * as members.
 */
package com.taltevo.rest.organization;

/**
 * Data of a organization contact.
 */
public class OrganizationContactDTO {
    public String contactName;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
