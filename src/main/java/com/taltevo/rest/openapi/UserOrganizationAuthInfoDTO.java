/*
 * Holds a list of UserOrganizationAuthDTO records in the organizations field.
 */
package com.taltevo.rest.openapi;

import java.util.List;

/**
 * <p>
 * organizations : {@link  com.taltevo.rest.openapi.UserOrganizationAuthDTO}<br>
 * </p>
 */
public class UserOrganizationAuthInfoDTO {
    /**
     * Null until set; the getter returns the stored list, not a copy.
     */
    public List<UserOrganizationAuthDTO> organizations;

    public List<UserOrganizationAuthDTO> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<UserOrganizationAuthDTO> organizations) {
        this.organizations = organizations;
    }
}
