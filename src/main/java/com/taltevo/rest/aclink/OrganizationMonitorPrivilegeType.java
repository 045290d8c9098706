/*
 * Maps each monitoring privilege between a string code, a numeric id and a display label. fromCode
 * scans values() for an exact, case-sensitive code match and returns null for null, empty or
 * unmatched input.
 */
package com.taltevo.rest.aclink;

import org.apache.commons.lang.StringUtils;

public enum OrganizationMonitorPrivilegeType {
    MONITOR("monitor", 282100991001L, "视频监控权限"),
    EXCEPTION("exception", 282100992001L, "异常提醒权限"),
    MOBILE("mobile", 282100993001L, "移动端管理权限");

    public String code;
    public Long id;
	public String describe;

    OrganizationMonitorPrivilegeType(String code, Long id, String describe) {
        this.code = code;
        this.id = id;
		this.describe = describe;
    }
    
    /**
     * StringUtils.isEmpty treats both null and "" as empty, so callers need no pre-check; "mobile"
     * resolves to MOBILE.
     */
    public static OrganizationMonitorPrivilegeType fromCode(String code) {
    	if(StringUtils.isEmpty(code)){
    		return null;
    	}
    	
    	for(OrganizationMonitorPrivilegeType me : OrganizationMonitorPrivilegeType.values()){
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
