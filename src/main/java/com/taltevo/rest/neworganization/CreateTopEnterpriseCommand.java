/*
 * Gathers into one mutable bean a community id, name, managing organization, website, flags,
 * namespace, email, credit code, manager and group details, number and type. Each field is public,
 * with a plain getter and setter that stores the value as given. Nothing here validates or
 * defaults any field. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

public class CreateTopEnterpriseCommand {

    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

	public String name;
	public Long manageOrganizationId;
	public String website;
	/**
	 * The Byte flags are boxed, so each may be null, and any code must fit in -128 to 127;
	 * unboxing a null flag throws NullPointerException.
	 */
	public Byte pmFlag;
	public Byte workPlatformFlag;
	/**
	 * Integer, unlike the Long ids around it, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	public Integer namespaceId;
	public String email;
	/** Unified Social Credit Code */
	public String unifiedSocialCreditCode;

	//manager info
	public Long managerDetailId;
	/**
	 * groupId and the flags below sit under the manager info comment, but nothing here ties them
	 * to managerDetailId.
	 */
	public Long groupId;
	public Byte adminFlag;
	public Byte serviceSupportFlag;
    public String organizationNo;
    /**
     * Plain String with no check here, unlike the Byte flags.
     */
    public String organizationType;
    
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Long getManageOrganizationId() {
		return manageOrganizationId;
	}
	public void setManageOrganizationId(Long manageOrganizationId) {
		this.manageOrganizationId = manageOrganizationId;
	}
	public String getWebsite() {
		return website;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public Byte getPmFlag() {
		return pmFlag;
	}
	public void setPmFlag(Byte pmFlag) {
		this.pmFlag = pmFlag;
	}
	public Byte getWorkPlatformFlag() {
		return workPlatformFlag;
	}
	public void setWorkPlatformFlag(Byte workPlatformFlag) {
		this.workPlatformFlag = workPlatformFlag;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public Long getManagerDetailId() {
		return managerDetailId;
	}
	public void setManagerDetailId(Long managerDetailId) {
		this.managerDetailId = managerDetailId;
	}
	public Long getGroupId() {
		return groupId;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	public Byte getAdminFlag() {
		return adminFlag;
	}
	public void setAdminFlag(Byte adminFlag) {
		this.adminFlag = adminFlag;
	}
	public Byte getServiceSupportFlag() {
		return serviceSupportFlag;
	}
	public void setServiceSupportFlag(Byte serviceSupportFlag) {
		this.serviceSupportFlag = serviceSupportFlag;
	}
    public String getOrganizationNo() {
        return organizationNo;
    }
    public void setOrganizationNo(String organizationNo) {
        this.organizationNo = organizationNo;
    }
    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }
    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }
    public String getOrganizationType() {
        return organizationType;
    }
    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

	/**
	 * Passes the whole object to StringHelper.toJsonString.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
