/*
 * Collects the filters and caller context for listing buildings by keyword. The optional filters
 * are building type, building, community, namespace and keyword, and paging is by anchor and size.
 * The module, organization, owner, user and app ids are required. Values are held exactly as set,
 * the @NotNull marks take effect only when a Bean Validation validator checks the object, and
 * toString renders the command as JSON.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * 	<li>buildingTypeId: 楼栋类别id</li>
 * 	<li>buildingId: 楼栋id</li>
 * 	<li>communityFetchType: 查询类型 {@link com.taltevo.rest.community.CommunityFetchType}</li>
 * 	<li>communityId: 小区id</li>
 * 	<li>namespaceId: 域空间id</li>
 * 	<li>keyWords: 关键词</li>
 * 	<li>moduleId: 模块id</li>
 * 	<li>organizationId: 所属组织id</li>
 * 	<li>ownerType: 角标类型</li>
 * 	<li>ownerId: 角标id</li>
 * 	<li>userId: 用户id</li>
 * 	<li>appId: 应用旧Id</li>
 * 	<li>pageAnchor: 页码</li>
 * 	<li>pageSize: 每页条数</li>
 * </ul>
 */
public class ListAllBuildingsByKeywordsCommand {
	public Long buildingTypeId;
	public Long buildingId;
	/**
	 * communityFetchType is a free String here; the javadoc points to CommunityFetchType for its
	 * values, but nothing in this class checks it.
	 */
	public String communityFetchType;
	public Long communityId;
	public Integer namespaceId;
	public String keyWords;
	@NotNull
	public Long moduleId;
	@NotNull
	public Long organizationId;
	@NotNull
	public String ownerType;
	@NotNull
	public Long ownerId;
	@NotNull
	public Long userId;
	@NotNull
	public Long appId;
	/**
	 * pageAnchor and pageSize are both nullable with no defaults here, so the code that runs the
	 * query decides what a missing anchor or size means.
	 */
	public Long pageAnchor;
	public Integer pageSize;

	public Long getAppId() {
		return appId;
	}

	public Long getBuildingId() {
		return buildingId;
	}

	public Long getBuildingTypeId() {
		return buildingTypeId;
	}

	public String getCommunityFetchType() {
		return communityFetchType;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getKeyWords() {
		return keyWords;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Long getUserId() {
		return userId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}

	public void setBuildingTypeId(Long buildingTypeId) {
		this.buildingTypeId = buildingTypeId;
	}

	public void setCommunityFetchType(String communityFetchType) {
		this.communityFetchType = communityFetchType;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
