package com.taltevo.aclink.rest.aclink;

import org.apache.commons.lang.StringUtils;

/**
 * Fixed set of organization door-access privileges, each pairing a lookup code with a numeric id
 * and a description. fromCode turns an incoming code string back into a constant, and the getters
 * expose the three values.
 */
public enum OrganizationDoorAccessPrivilegeType {
	
	ALL("all", 4112041120L, "企业门禁全部权限"),
	AUTH("auth", 4112041121L, "企业门禁授权权限"),
	LOG("log", 4112041122L, "企业门禁日志权限"),
	STAT("stat", 4112041123L, "企业门禁统计权限"),
	MOBILE("mobile", 4112041124L, "企业门禁移动端管理权限"),
	MONITOR("monitor", 41120279200L, "企业门禁监控权限");
	
	
	/**
	 * Public, non-final fields set once by the constructor; the code string is the key fromCode
	 * matches on.
	 */
	public String code;
	public Long id;
	public String describe;
	
	
	OrganizationDoorAccessPrivilegeType(String code, Long id, String describe){
		this.code = code;
		this.id = id;
		this.describe = describe;
	}
	
	
	/**
	 * Returns null for null or empty input, and also when no constant matches. Matching is exact
	 * and case-sensitive: fromCode("log") gives LOG, while fromCode("LOG") gives null.
	 */
	public static OrganizationDoorAccessPrivilegeType fromCode(String code) {
		if(StringUtils.isEmpty(code))
			return null;
		for(OrganizationDoorAccessPrivilegeType v : values()) {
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
