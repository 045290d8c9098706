/*
 * Maps each door-access privilege between a short string code, a numeric id and a display label,
 * and fromCode turns a code back into its constant. The lookup scans values() in declaration
 * order, and it returns null for empty or unknown input.
 */
package com.taltevo.rest.aclink;

import org.apache.commons.lang.StringUtils;

public enum OrganizationDoorAccessPrivilegeType {
    ALL("all", 4112041120L, "企业门禁全部权限"),
    AUTH("auth", 4112041121L, "企业门禁授权权限"),
    LOG("log", 4112041122L, "企业门禁日志权限"),
    STAT("stat", 4112041123L, "企业门禁统计权限"),  
    MOBILE("mobile", 4112041124L, "企业门禁移动端管理权限"),
    MONITOR("monitor", 41120279200L, "企业门禁监控权限");

    public String code;
    public Long id;
	public String describe;

    OrganizationDoorAccessPrivilegeType(String code, Long id, String describe) {
        this.code = code;
        this.id = id;
		this.describe = describe;
    }
    
    /**
     * The match is exact and case-sensitive: "all" gives ALL, while "ALL" or "" gives null.
     */
    public static OrganizationDoorAccessPrivilegeType fromCode(String code) {
    	if(StringUtils.isEmpty(code)){
    		return null;
    	}
    	
    	for(OrganizationDoorAccessPrivilegeType me : OrganizationDoorAccessPrivilegeType.values()){
    		if(me.code.equals(code)){
    			return me;
    		}
    	}
    	
    	return null;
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
  
}
