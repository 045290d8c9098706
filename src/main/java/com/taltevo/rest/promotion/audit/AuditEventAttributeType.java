/*
 * Audit event attributes, each with an integer code 0 through 7 that fromCode turns back into its
 * constant.
 */
package com.taltevo.rest.promotion.audit;

public enum AuditEventAttributeType {
	
	ID(0),
	BIZ_SYSTEM_ID(1),
	ACCOUNT_CODE(2),
	USER_ID(3),
	USER_IP(4),
	EVENT_NAME(5),
	CREATE_TIME(6),
	MANAGE_IDENTIFIER_TOKEN(7);
	
	
	public int code;
	
	private AuditEventAttributeType(int code) {
		this.code = code;
	}
	
	/**
	 * Scans values() in order; null or an unmatched code such as 8 returns null instead of
	 * throwing.
	 */
	public static AuditEventAttributeType fromCode(Integer code) {
		if (code == null) return null;
		
		for(AuditEventAttributeType val : AuditEventAttributeType.values()) {
			if(val.getCode() == code) {
				return val;
			}
		}
		return null;
	}

	public int getCode() {
		return code;
	}
	

}
