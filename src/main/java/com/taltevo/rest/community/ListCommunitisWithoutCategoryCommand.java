/*
 * Carries the caller context for listing communities that need no category: fetch type, namespace,
 * module, organization, owner, user and app ids. toString renders the command as JSON.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <p>1.获取不需要分类的小区列表</p>
 * <ul>
 * <li>communityFetchType: 查询类型 {@link com.taltevo.rest.community.CommunityFetchType}</li>
 * <li>namespaceId: 域空间id</li>
 * <li>moduleId: 模块id</li>
 * <li>organizationId: 所属组织id</li>
 * <li>ownerType: 角标类型</li>
 * <li>ownerId: 角标id</li>
 * <li>userId: 用户id</li>
 * <li>appId: 应用旧Id</li>
 * </ul>
 */
public class ListCommunitisWithoutCategoryCommand {
	/**
	 * communityFetchType is plain text, and nothing here limits it to CommunityFetchType values.
	 */
	public String communityFetchType;
	public Integer namespaceId;
	@NotNull
	public Long moduleId;
	@NotNull
	public Long organizationId;
	@NotNull
	public String ownerType;
	@NotNull
	public Long ownerId;
	public Long userId;
	@NotNull
	public Long appId;

	public ListCommunitisWithoutCategoryCommand() {}

	public Long getAppId() {
		return appId;
	}

	public String getCommunityFetchType() {
		return communityFetchType;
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

	public Long getUserId() {
		return userId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setCommunityFetchType(String communityFetchType) {
		this.communityFetchType = communityFetchType;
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

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
