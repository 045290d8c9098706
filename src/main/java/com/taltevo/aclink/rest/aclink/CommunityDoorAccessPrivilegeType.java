/*
 * Door access privilege kinds, each with a string code, a numeric id and a description string;
 * fromCode turns a code back into its constant.
 */
package com.taltevo.aclink.rest.aclink;

import org.apache.commons.lang.StringUtils;

public enum CommunityDoorAccessPrivilegeType {
	ALL("all", 4111041110L, "公共门禁全部权限"), AUTH("auth", 4111041111L, "公共门禁授权权限"), 
	LOG("log", 4111041112L, "公共门禁日志权限"), STAT("stat", 4111041113L, "公共门禁统计权限"), 
	MOBILE("mobile", 4111041114L, "公共门禁移动端管理权限"), MONITOR("monitor", 41110279100L, "公共门禁监控权限");
	
	public String code;
	public Long id;
	public String describe;
	
	private CommunityDoorAccessPrivilegeType(String code, Long id, String describe) {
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
	
	public static CommunityDoorAccessPrivilegeType fromCode(String code) {
		// StringUtils.isEmpty treats null and "" alike, so both return null before the loop runs.
		if(StringUtils.isEmpty(code)) {
			return null;
		}
		
		for(CommunityDoorAccessPrivilegeType one: CommunityDoorAccessPrivilegeType.values()) {
			// Matching is exact and case-sensitive: "all" gives ALL, while "ALL" or an unknown
			// code falls through to null.
			if(one.code.equals(code)) {
				return one;
			}
		}
		
		return null;
	}
}
