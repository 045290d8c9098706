/*
 * Carries one organization as seen by an OAuth2 member query: its id and name, its address list,
 * and a contact name with a contact token. Plain getters and setters expose each field, and
 * toString renders the whole object as JSON via StringHelper.
 */
package com.taltevo.rest.oauth2;

import com.taltevo.rest.organization.OrgAddressDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class OAuth2OrganizationMemberDTO {
    public Long organizationId;
    public String organizationName;
    /**
     * The setter stores the caller's list reference as is, so later changes the caller makes to
     * that list show through this object.
     */
    public List<OrgAddressDTO> addresses;
    public String contactName;
    public String contactToken;

    public List<OrgAddressDTO> getAddresses() {
        return addresses;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactToken() {
        return contactToken;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setAddresses(List<OrgAddressDTO> addresses) {
        this.addresses = addresses;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
