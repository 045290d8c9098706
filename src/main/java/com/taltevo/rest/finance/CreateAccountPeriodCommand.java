/*
 * Holds the request for creating an account period as a mutable bean whose public fields match its
 * getters and setters. Its toString passes the whole object to StringHelper.toJsonString, so
 * printing or logging the command goes through that helper instead of Object's default text.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class CreateAccountPeriodCommand {
	/**
	 * Every numeric field is a boxed Long, Byte or Integer, so an unset value is null rather than
	 * zero.
	 */
	public Long accountDay;
	public Long accountPeriod;
	public Long appId;
	public Integer namespaceId;
	/**
	 * nextAccountPeriod is stored separately from accountPeriod, and nothing here derives one from
	 * the other.
	 */
	public Long nextAccountPeriod;
	public Byte operaterType;
	public Long organizationId;
	public Long ownerId;
	public String ownerType;
	
	public CreateAccountPeriodCommand() {
	}

	public Long getAccountDay() {
		return accountDay;
	}

	public Long getAccountPeriod() {
		return accountPeriod;
	}

	public Long getAppId() {
		return appId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getNextAccountPeriod() {
		return nextAccountPeriod;
	}

	public Byte getOperaterType() {
		return operaterType;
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

	public void setAccountDay(Long accountDay) {
		this.accountDay = accountDay;
	}

	public void setAccountPeriod(Long accountPeriod) {
		this.accountPeriod = accountPeriod;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setNextAccountPeriod(Long nextAccountPeriod) {
		this.nextAccountPeriod = nextAccountPeriod;
	}

	public void setOperaterType(Byte operaterType) {
		this.operaterType = operaterType;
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

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
