/*
 * Query for the exchange back-date listing. It repeats the exchangeDate, organizationId and
 * punchRuleId fields of ListPunchScheduleExchangeTargetsCommand and adds targetUid and
 * targetDetailId. All are Long, and none carries a validation annotation.
 */
package com.taltevo.rest.techpark.punch;

public class ListPunchScheduleExchangeBackDateCommand {

	public Long exchangeDate;
	public Long organizationId;
	public Long punchRuleId;
	public Long targetDetailId;
	public Long targetUid;
	
	public Long getExchangeDate() {
		return exchangeDate;
	}
	public Long getOrganizationId() {
		return organizationId;
	}
	public Long getPunchRuleId() {
		return punchRuleId;
	}
	public Long getTargetDetailId() {
		return targetDetailId;
	}
	public Long getTargetUid() {
		return targetUid;
	}
	public void setExchangeDate(Long exchangeDate) {
		this.exchangeDate = exchangeDate;
	}
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	public void setPunchRuleId(Long punchRuleId) {
		this.punchRuleId = punchRuleId;
	}
	public void setTargetDetailId(Long targetDetailId) {
		this.targetDetailId = targetDetailId;
	}
	public void setTargetUid(Long targetUid) {
		this.targetUid = targetUid;
	}
	
	
}
