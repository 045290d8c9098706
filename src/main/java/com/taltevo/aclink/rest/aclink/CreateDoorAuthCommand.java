/*
 * Parameters for a door authorization: the door and namespace, an auth type, a phone and
 * organization, a description, and a validity window given by validFromMs and validEndMs. Fields
 * are boxed, so unset ones stay null. Only setters exist, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class CreateDoorAuthCommand {

    public Byte authType;
    public String description;
    public Long doorId;
    public Integer namespaceId;
    public String organization;
    public String phone;
    public Long validEndMs;
    public Long validFromMs;

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValidEndMs(Long validEndMs) {
        this.validEndMs = validEndMs;
    }

    public void setValidFromMs(Long validFromMs) {
        this.validFromMs = validFromMs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
