/*
 * Enterprise query command carrying a page anchor and size, keywords, a managing organization id,
 * a namespace id, community and building ids, a building name, two admin-related flags and an app
 * key. Compared with ListEnterprisesWithoutPrivilegeCheckCommand it adds setAdminFlag,
 * qryAdminRoleFlag and appKey, and it likewise has no toString override. Every field except
 * qryAdminRoleFlag starts null.
 */
package com.taltevo.rest.organization;

public class OpenListEnterprisesCommand {
	
	public Long pageAnchor;
	public Integer pageSize;
	public String keywords;
	public Long manageOrganizationId;
	public Integer namespaceId;
	public Long communityId;
	public Long buildingId;
	public String buildingName;
	/**
	 * Boxed Byte, so it may also be null; its bean accessors are getSetAdminFlag and
	 * setSetAdminFlag because the field name already begins with set.
	 */
	public Byte setAdminFlag;//是否设置了管理员带出标志，如果为0时候只会带出有管理权限的人，否则会带出所有手机号用户
	
	/**
	 * The only field with an initializer: it starts as false rather than null, though
	 * setQryAdminRoleFlag(null) can still make it null.
	 */
	public Boolean qryAdminRoleFlag = false;//是否查询员工的管理员属性，此参数由前台传入
	/**
	 * appKey is a plain String with no default.
	 */
	public String appKey;
	
	/**
	 * No-arg constructor; qryAdminRoleFlag gets its false value from the field initializer, not
	 * from here.
	 */
	public OpenListEnterprisesCommand() {
		
	}

	public String getAppKey() {
		return appKey;
	}

	public Long getBuildingId() {
		return buildingId;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getKeywords() {
		return keywords;
	}

	public Long getManageOrganizationId() {
		return manageOrganizationId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Boolean getQryAdminRoleFlag() {
		return qryAdminRoleFlag;
	}

	public Byte getSetAdminFlag() {
		return setAdminFlag;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setManageOrganizationId(Long manageOrganizationId) {
		this.manageOrganizationId = manageOrganizationId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setQryAdminRoleFlag(Boolean qryAdminRoleFlag) {
		this.qryAdminRoleFlag = qryAdminRoleFlag;
	}

	public void setSetAdminFlag(Byte setAdminFlag) {
		this.setAdminFlag = setAdminFlag;
	}
	

}
