/*
 * Response carrying a group type string, a name and a member summary for an organization header.
 * All three fields are public, unvalidated and null until set, and toString passes the whole
 * object to StringHelper.toJsonString rather than listing fields itself.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

public class GetOrganizationHeadInfoResponse {
    public String groupType;
    public String name;
    public OrganizationHeadMemberSummaryDTO memberSummary;

    public String getGroupType() {
        return groupType;
    }

    public OrganizationHeadMemberSummaryDTO getMemberSummary() {
        return memberSummary;
    }

    public String getName() {
        return name;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setMemberSummary(OrganizationHeadMemberSummaryDTO memberSummary) {
        this.memberSummary = memberSummary;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
