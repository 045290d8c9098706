/*
 * Result holder with two independent lists, one of UserOrganizationAuthByUidDTO entries and one of
 * OrganizationCommunityInfoByOrgIdDTO entries. The class does not link an entry in one list to the
 * other and does not require the lists to have the same length.
 */
package com.taltevo.rest.openapi;

import java.util.List;

/**
 * <p>
 * organizationAuthByUidDTOList : {@link com.taltevo.rest.openapi.UserOrganizationAuthByUidDTO}<br>
 * organizationCommunityInfoByOrgIdDTOList : {@link com.taltevo.rest.openapi.OrganizationCommunityInfoByOrgIdDTO}<br>
 * </p>
 */
public class OrganizationCommunityInfoByUidsAndOrgIdsDTO {
    /**
     * Null until set; the getter returns the same list object the setter received, not a copy.
     */
    public List<UserOrganizationAuthByUidDTO> organizationAuthByUidDTOList;
    /**
     * Each element carries an organization id and display name with a community id and name.
     */
    public List<OrganizationCommunityInfoByOrgIdDTO> organizationCommunityInfoByOrgIdDTOList;

    public List<UserOrganizationAuthByUidDTO> getOrganizationAuthByUidDTOList() {
        return organizationAuthByUidDTOList;
    }

    public List<OrganizationCommunityInfoByOrgIdDTO> getOrganizationCommunityInfoByOrgIdDTOList() {
        return organizationCommunityInfoByOrgIdDTOList;
    }

    public void setOrganizationAuthByUidDTOList(List<UserOrganizationAuthByUidDTO> organizationAuthByUidDTOList) {
        this.organizationAuthByUidDTOList = organizationAuthByUidDTOList;
    }

    /**
     * The parameter is split across two lines; like the other setter, this is a plain reference
     * assignment.
     */
    public void setOrganizationCommunityInfoByOrgIdDTOList(List<OrganizationCommunityInfoByOrgIdDTO>
                                                                   organizationCommunityInfoByOrgIdDTOList) {
        this.organizationCommunityInfoByOrgIdDTOList = organizationCommunityInfoByOrgIdDTOList;
    }
}
