/*
 * Monitoring privilege kinds, each with a string code, a numeric id and a description string;
 * fromCode maps a code back to its constant.
 */
package com.taltevo.aclink.rest.aclink;

import org.apache.commons.lang.StringUtils;

public enum CommunityMonitorPrivilegeType {
	MONITOR("monitor", 282200991001L, "视频监控权限"), 
	EXCEPTION("exception", 282200992001L, "异常提醒权限"),
	MOBILE("mobile", 282200993001L, "移动端管理权限");
	
	public String code;
	public Long id;
	public String describe;
	
	private CommunityMonitorPrivilegeType(String code, Long id, String describe) {
		this.code = code;
		this.id = id;
		this.describe = describe;
	}

	public String getCode() {
		return code;
	}

	public String getDescribe() {
		return describe;
	}

	public Long getId() {
		return id;
	}
	
	public static CommunityMonitorPrivilegeType fromCode(String code) {
		// A null or empty code returns null at once, without scanning the constants.
		if(StringUtils.isEmpty(code)) {
			return null;
		}
		
		for(CommunityMonitorPrivilegeType one: CommunityMonitorPrivilegeType.values()) {
			// Matching is exact and case-sensitive: "monitor" gives MONITOR, while "Monitor"
			// returns null.
			if(one.code.equals(code)) {
				return one;
			}
		}
		
		return null;
	}
}
