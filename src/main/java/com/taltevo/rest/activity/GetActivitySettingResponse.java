/*
 * Holds one activity setting record: its ids, its category and namespace, the creator and the
 * operator, its timestamps, and byte flags for linked resources, preview and sign-up. Public
 * fields and getter/setter pairs share the same state.
 */
package com.taltevo.rest.activity;

import java.sql.Timestamp;

public class GetActivitySettingResponse {
	public Long categoryId;
	/**
	 * The creation and update times are java.sql.Timestamp values, so they keep nanosecond
	 * precision as well as the date and time.
	 */
	public Timestamp createTime;
	public Long creatorUid;
	public Long id;
	/**
	 * This is a raw Byte flag. If it is read through ActivityLinkRentalType.fromCode, both null
	 * and unknown values come back as NOT_LINK.
	 */
	public Byte linkedResource;
	public Integer namespaceId;
	/**
	 * If this is read through ActivityNeedPreviewEnum.fromCode, null and any value other than 0 or
	 * 1 come back as null, not as a default, so callers must check for null.
	 */
	public Byte needPreview;
	public Long operatorUid;
	public String resourceTypeId;
	/**
	 * This is a boxed Long, which stays null until it is set.
	 */
	public Long time;
	public Timestamp updateTime;
	/**
	 * This is a raw Byte flag; nothing in this class checks its value against a range.
	 */
	public Byte wechatSignup;
	
	public Long getCategoryId() {
		return categoryId;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public Long getCreatorUid() {
		return creatorUid;
	}
	public Long getId() {
		return id;
	}
	public Byte getLinkedResource() {
		return linkedResource;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Byte getNeedPreview() {
		return needPreview;
	}
	public Long getOperatorUid() {
		return operatorUid;
	}
	public String getResourceTypeId() {
		return resourceTypeId;
	}
	public Long getTime() {
		return time;
	}
	public Timestamp getUpdateTime() {
		return updateTime;
	}
	public Byte getWechatSignup() {
		return wechatSignup;
	}
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setLinkedResource(Byte linkedResource) {
		this.linkedResource = linkedResource;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setNeedPreview(Byte needPreview) {
		this.needPreview = needPreview;
	}
	public void setOperatorUid(Long operatorUid) {
		this.operatorUid = operatorUid;
	}
	public void setResourceTypeId(String resourceTypeId) {
		this.resourceTypeId = resourceTypeId;
	}
	public void setTime(Long time) {
		this.time = time;
	}
	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}
	public void setWechatSignup(Byte wechatSignup) {
		this.wechatSignup = wechatSignup;
	}
	
}
