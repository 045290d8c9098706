/*
 * Result combining one PersonalInfo object with a list of MemberAndOrganizationInfo entries, plus
 * a toString that delegates to StringHelper.
 */
package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>
 *     organizationInfoList : list of {@link com.taltevo.rest.openapi.MemberAndOrganizationInfo}<br>
 * </p>
 */
public class UserOrganizationInfoDTO {
    /**
     * The type resolves from this package; null when unset.
     */
    public PersonalInfo personalInfo;

    /**
     * Stored by reference; both an empty list and null are accepted.
     */
    public List<MemberAndOrganizationInfo> organizationInfoList;

    public List<MemberAndOrganizationInfo> getOrganizationInfoList() {
        return organizationInfoList;
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public void setOrganizationInfoList(List<MemberAndOrganizationInfo> organizationInfoList) {
        this.organizationInfoList = organizationInfoList;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    /**
     * Produces its text through StringHelper.toJsonString applied to the whole object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
