/*
 * Pairs an organization name with a description text; it is not Serializable, unlike the DTOs
 * alongside it, so Java serialization of it throws NotSerializableException.
 */
package com.taltevo.rest.promotion.member.memberorganization;

public class ErrorOrganizationsDTO {
    public String description;
    public String organizationName;

    public String getDescription() {
        return description;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
