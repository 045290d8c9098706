/*
 * Web-facing counterpart of BadgeCounterResultDTO with the same user, status, namespace and token
 * fields, but its badgeList holds ModuleBadgeToWeb entries instead of ModuleBadge; it is the
 * payload type of the admin GetBadgeCounterRestResponse.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.util.List;

public class BadgeCounterResultDTOToWeb {
	public Long userId;
	public Integer status;
	public Integer namespaceId;
	public String identifyToken;
	/**
	 * Converting from BadgeCounterResultDTO means turning each ModuleBadge into a
	 * ModuleBadgeToWeb, because the two generic list types are not assignable to each other.
	 */
	public List<ModuleBadgeToWeb> badgeList;

	public List<ModuleBadgeToWeb> getBadgeList() {
		return badgeList;
	}

	public Long getUserId() {
		return userId;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getIdentifyToken() {
		return identifyToken;
	}

	
	public void setBadgeList(List<ModuleBadgeToWeb> badgeList) {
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
