/*
 * Collects the filters for listing points logs by user, organization and system rather than by
 * pool or namespace. It also carries an event name, a target type, operator and arithmetic codes,
 * a start and end time, a phone and anchor paging. Every field is an unchecked nullable value, and
 * toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.util.StringHelper;

public class ListPointLogsOpenCommand {


	public Byte operatorType;

	public Byte arithmeticType;
	
	public Long organizationId;

	public String eventName;

	public String targetType;

	public Long systemId;

	/**
	 * startTime and endTime are Long values, not Timestamps, and no method orders or bounds them,
	 * so an inverted window is kept as it is.
	 */
	public Long startTime;

	public Long endTime;

	public Long userId;

	public Long pageAnchor;

	/**
	 * Page size has no default here, so a null passes through to whatever reads it.
	 */
	public Integer pageSize;

	/**
	 * phone can be set alongside userId, and nothing in this class decides which of the two takes
	 * precedence.
	 */
	public String phone;

	public Byte getArithmeticType() {
		return arithmeticType;
	}

	public Long getEndTime() {
		return endTime;
	}

	public String getEventName() {
		return eventName;
	}

	public Byte getOperatorType() {
		return operatorType;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public String getPhone() {
		return phone;
	}

	public Long getStartTime() {
		return startTime;
	}

	public Long getSystemId() {
		return systemId;
	}

	public String getTargetType() {
		return targetType;
	}

	public Long getUserId() {
		return userId;
	}

	public void setArithmeticType(Byte arithmeticType) {
		this.arithmeticType = arithmeticType;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setOperatorType(Byte operatorType) {
		this.operatorType = operatorType;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public void setSystemId(Long systemId) {
		this.systemId = systemId;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
