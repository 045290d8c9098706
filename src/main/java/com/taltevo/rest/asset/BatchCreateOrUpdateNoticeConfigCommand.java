/*
 * Carries a batch of UpdateNoticeConfigCommand entries together with the identifiers the batch
 * shares: app, category, namespace, organization, and an owner given by id and type string. It
 * holds data only, with a getter and setter per field and no validation or defaults.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class BatchCreateOrUpdateNoticeConfigCommand{
	public Long appId;
	
	public Long categoryId;
	
	public Integer namespaceId;
	
	/**
	 * Left null until set; nothing here defaults it to an empty list, so callers must check for
	 * null before iterating.
	 */
	public List<UpdateNoticeConfigCommand> noticeConfigList;
	
	public Long organizationId;
	
	public Long ownerId;
	
	public String ownerType;

	public Long getAppId() {
		return appId;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public List<UpdateNoticeConfigCommand> getNoticeConfigList() {
		return noticeConfigList;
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

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setNoticeConfigList(List<UpdateNoticeConfigCommand> noticeConfigList) {
		this.noticeConfigList = noticeConfigList;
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
	
	
	
}
