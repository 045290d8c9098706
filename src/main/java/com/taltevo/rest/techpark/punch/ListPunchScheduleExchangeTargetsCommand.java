/*
 * Query for listing exchange targets by exchange date, organization and punch rule. All three are
 * Long, carry no validation annotations, and stay null if the caller omits them.
 */
package com.taltevo.rest.techpark.punch;

public class ListPunchScheduleExchangeTargetsCommand {

	public Long exchangeDate;
	public Long organizationId;
	public Long punchRuleId;
	
	public Long getExchangeDate() {
		return exchangeDate;
	}
	public Long getOrganizationId() {
		return organizationId;
	}
	public Long getPunchRuleId() {
		return punchRuleId;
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
}
