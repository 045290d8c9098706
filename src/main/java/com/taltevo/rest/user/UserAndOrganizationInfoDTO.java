/*
 * Combines an enterprise record with organization display fields: a name, an avatar URL, a member
 * status and a member count. It has only accessors and no toString override, so printing it gives
 * Object's default text.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.enterprise.EnterpriseDTO;

public class UserAndOrganizationInfoDTO {
	/**
	 * Reference to an EnterpriseDTO, which may be null. The getter and setter share the object and
	 * do not copy it.
	 */
	public EnterpriseDTO enterpriesDTO;

    public String organizationName;
    public String orgAvatarUrl;

    public Byte memberStatus;
    /**
     * Nullable Integer. Unboxing it while it is unset throws a NullPointerException.
     */
    public Integer orgMemberCount;

    public EnterpriseDTO getEnterpriesDTO() {
        return enterpriesDTO;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public String getOrgAvatarUrl() {
        return orgAvatarUrl;
    }

    public Integer getOrgMemberCount() {
        return orgMemberCount;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setEnterpriesDTO(EnterpriseDTO enterpriesDTO) {
        this.enterpriesDTO = enterpriesDTO;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setOrgAvatarUrl(String orgAvatarUrl) {
        this.orgAvatarUrl = orgAvatarUrl;
    }

    public void setOrgMemberCount(Integer orgMemberCount) {
        this.orgMemberCount = orgMemberCount;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
