package com.taltevo.aclink.rest.aclink;

import org.apache.commons.lang.StringUtils;

/**
 * Organization monitoring privileges as code, id and description triples, looked up by code
 * through fromCode. The code "mobile" also appears in OrganizationDoorAccessPrivilegeType, so a
 * code string alone does not say which enum it belongs to.
 */
public enum OrganizationMonitorPrivilegeType {
	
	MONITOR("monitor", 282100991001L, "视频监控权限"),
	EXCEPTION("exception", 282100992001L, "异常提醒权限"),
	MOBILE("mobile", 282100993001L, "移动端管理权限");
	
	public String code;
	public Long id;
	public String describe;
	
	
	OrganizationMonitorPrivilegeType(String code, Long id, String describe){
		this.code = code;
		this.id = id;
		this.describe = describe;
	}
	
	/**
	 * Empty or null input returns null before the loop runs. Otherwise the first constant whose
	 * code equals the argument exactly is returned, for example "exception" gives EXCEPTION, and
	 * an unknown code gives null.
	 */
	public static OrganizationMonitorPrivilegeType fromCode(String code) {
		if(StringUtils.isEmpty(code))
			return null;
		for(OrganizationMonitorPrivilegeType v : values()) {
			if(v.code.equals(code))
				return v;
		}
		return null;
	
	}
	
	public String getCode() {
		return this.code;
	}
	
	public String getDescribe() {
		return this.describe;
	}
	
	public Long getId() {
		return this.id;
	}
	
}
