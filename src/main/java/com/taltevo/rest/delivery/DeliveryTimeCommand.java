/*
 * Carries a delivery time setting change: a duration and a reminder duration, with the namespace
 * and user behind the request.
 */
package com.taltevo.rest.delivery;

public class DeliveryTimeCommand {
	/**
	 * No unit or range is fixed here for either duration, and both are boxed, so either may be
	 * null.
	 */
	public Integer duration;
	public Integer remindDuration;
	public Integer namespaceId;
	public String userId;

	public Integer getDuration() {
		return duration;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Integer getRemindDuration() {
		return remindDuration;
	}

	public String getUserId() {
		return userId;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setRemindDuration(Integer remindDuration) {
		this.remindDuration = remindDuration;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
