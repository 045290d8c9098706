/*
 * Result holding one list of UserOrganizationAuthByUidDTO entries behind a plain getter and
 * setter.
 */
package com.taltevo.rest.openapi;

import java.util.List;

/**
 * <p>
 * organizationAuthByUidDTOList : {@link com.taltevo.rest.openapi.UserOrganizationAuthByUidDTO}<br>
 * </p>
 */
public class UserOrganizationAuthInfoByUidsDTO {
    /**
     * Null until set; the setter keeps the caller's list, not a copy.
     */
    public List<UserOrganizationAuthByUidDTO> organizationAuthByUidDTOList;

    public List<UserOrganizationAuthByUidDTO> getOrganizationAuthByUidDTOList() {
        return organizationAuthByUidDTOList;
    }

    public void setOrganizationAuthByUidDTOList(List<UserOrganizationAuthByUidDTO> organizationAuthByUidDTOList) {
        this.organizationAuthByUidDTOList = organizationAuthByUidDTOList;
    }
}
