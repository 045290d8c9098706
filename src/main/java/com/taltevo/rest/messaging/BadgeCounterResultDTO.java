/*
 * Result of a badge count lookup: the user, namespace and device token it applies to, a status
 * code, and the per-module entries in badgeList as ModuleBadge objects. Fields are public and
 * unchecked, and toString renders the whole object as JSON via StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.util.List;

public class BadgeCounterResultDTO {

	/** 用户ID */
	public Long userId;
	/** 返回的状态码 */
	public Integer status;
	/** 命名空间ID */
	public Integer namespaceId;
	/** 设备标识符 */
	public String identifyToken;
	/** 模块标识列表，具体参考{@link com.taltevo.rest.messaging.ModuleBadge}*/
	public List<ModuleBadge> badgeList;

	public List<ModuleBadge> getBadgeList() {
		return badgeList;
	}

	public Long getUserId() {
		return userId;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * namespaceId is an Integer here, while BadgeCounterCommand carries the same ID as a Long.
	 */
	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getIdentifyToken() {
		return identifyToken;
	}

	
	public void setBadgeList(List<ModuleBadge> badgeList) {
		this.badgeList = badgeList;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setIdentifyToken(String identifyToken) {
		this.identifyToken = identifyToken;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
