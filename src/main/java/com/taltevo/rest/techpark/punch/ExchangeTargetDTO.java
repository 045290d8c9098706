/*
 * Describes one schedule exchange between a request side and a target side, plus the date of the
 * exchange. It is a plain carrier with no logic, and the two sides mirror each other field for
 * field.
 */
package com.taltevo.rest.techpark.punch;

public class ExchangeTargetDTO {

	/**
	 * The only field tied to neither side; its unit or format is not fixed here.
	 */
	public Long exchangeDate;
	/**
	 * The request-prefixed fields through requestUid and the target-prefixed fields below form two
	 * parallel groups of five: contact name, detail id, time-rule id, time-rule name and uid.
	 */
	public String requestContactName;
	public Long requestDetailId;
	public Long requestTimeRuleId;
	public String requestTimeRuleName;
	public Long requestUid;
	public String targetContactName;
	/**
	 * targetDetailId and targetUid share names and Long types with the fields of
	 * ListPunchScheduleExchangeBackDateCommand, so a listed target's values can be copied straight
	 * into that query.
	 */
	public Long targetDetailId;
	public Long targetTimeRuleId;
	public String targetTimeRuleName;
	public Long targetUid;
	
	public Long getExchangeDate() {
		return exchangeDate;
	}
	public String getRequestContactName() {
		return requestContactName;
	}
	public Long getRequestDetailId() {
		return requestDetailId;
	}
	public Long getRequestTimeRuleId() {
		return requestTimeRuleId;
	}
	public String getRequestTimeRuleName() {
		return requestTimeRuleName;
	}
	public Long getRequestUid() {
		return requestUid;
	}
	public String getTargetContactName() {
		return targetContactName;
	}
	public Long getTargetDetailId() {
		return targetDetailId;
	}
	public Long getTargetTimeRuleId() {
		return targetTimeRuleId;
	}
	public String getTargetTimeRuleName() {
		return targetTimeRuleName;
	}
	public Long getTargetUid() {
		return targetUid;
	}
	public void setExchangeDate(Long exchangeDate) {
		this.exchangeDate = exchangeDate;
	}
	public void setRequestContactName(String requestContactName) {
		this.requestContactName = requestContactName;
	}
	public void setRequestDetailId(Long requestDetailId) {
		this.requestDetailId = requestDetailId;
	}
	public void setRequestTimeRuleId(Long requestTimeRuleId) {
		this.requestTimeRuleId = requestTimeRuleId;
	}
	public void setRequestTimeRuleName(String requestTimeRuleName) {
		this.requestTimeRuleName = requestTimeRuleName;
	}
	public void setRequestUid(Long requestUid) {
		this.requestUid = requestUid;
	}
	public void setTargetContactName(String targetContactName) {
		this.targetContactName = targetContactName;
	}
	public void setTargetDetailId(Long targetDetailId) {
		this.targetDetailId = targetDetailId;
	}
	public void setTargetTimeRuleId(Long targetTimeRuleId) {
		this.targetTimeRuleId = targetTimeRuleId;
	}
	public void setTargetTimeRuleName(String targetTimeRuleName) {
		this.targetTimeRuleName = targetTimeRuleName;
	}
	public void setTargetUid(Long targetUid) {
		this.targetUid = targetUid;
	}
}
