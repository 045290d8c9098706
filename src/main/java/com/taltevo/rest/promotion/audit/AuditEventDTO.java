/*
 * Serializable carrier for one audit event row, holding ids, a user address string, an event name
 * and message, a request sequence, a target type/id pair and a creation Timestamp; each getter and
 * setter reads or writes its public field directly.
 */
package com.taltevo.rest.promotion.audit;

import java.io.Serializable;
import java.sql.Timestamp;

public class AuditEventDTO implements Serializable{
    
	/**
	 * Fixed at 1L, so serialized instances stay readable by any class with a compatible field
	 * layout; it needs changing when that layout changes incompatibly.
	 */
	public static final long serialVersionUID = 1L;

	public Long id;
	
	public Long accountId;
	public Long userId;
	public String userIp;
	public String eventName;
	
	public String requestSeq;
	
	public String manageIdentifierToken;
	
	/**
	 * targetType and targetId are set independently, and nothing here keeps them paired or
	 * non-null.
	 */
	public String targetType;
	public Long targetId;
	public String eventMessage;
	
	/**
	 * java.sql.Timestamp keeps nanosecond precision, which a plain java.util.Date would drop below
	 * milliseconds.
	 */
	public Timestamp createTime;

	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	

	public Long getAccountId() {
		return accountId;
	}
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String getUserIp() {
		return userIp;
	}
	public void setUserIp(String userIp) {
		this.userIp = userIp;
	}
	
	public String getEventName() {
		return eventName;
	}
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
	
	public String getRequestSeq() {
		return requestSeq;
	}
	public void setRequestSeq(String requestSeq) {
		this.requestSeq = requestSeq;
	}
	
	public String getManageIdentifierToken() {
		return manageIdentifierToken;
	}
	public void setManageIdentifierToken(String manageIdentifierToken) {
		this.manageIdentifierToken = manageIdentifierToken;
	}
	
	public String getTargetType() {
		return targetType;
	}
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	
	public Long getTargetId() {
		return targetId;
	}
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}
	
	public String getEventMessage() {
		return eventMessage;
	}
	
	public void setEventMessage(String eventMessage) {
		this.eventMessage = eventMessage;
	}
	
	public Timestamp getCreateTime() {
		return createTime;
	}
	
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	
	
	
	
	
}
