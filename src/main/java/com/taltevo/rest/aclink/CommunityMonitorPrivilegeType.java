/*
 * Lists the community monitoring privileges, monitor, exception and mobile, each with a string
 * code, a Long id and a description, and resolves a code string to its constant through fromCode.
 */
package com.taltevo.rest.aclink;

import org.apache.commons.lang.StringUtils;

public enum CommunityMonitorPrivilegeType {
    MONITOR("monitor", 282200991001L, "视频监控权限"),
    EXCEPTION("exception",282200992001L,"异常提醒权限"),
    MOBILE("mobile", 282200993001L, "移动端管理权限"); 
    
    
    public String code;
    public Long id;
    public String describe;
    private CommunityMonitorPrivilegeType(String code, Long id, String describe) {
        this.code = code;
        this.id = id;
        this.describe = describe;
    }
    
    /**
     * Returns null for null, empty or unknown codes; the match is exact. The codes "monitor" and
     * "mobile" also exist in CommunityDoorAccessPrivilegeType, so "mobile" yields id 282200993001
     * here but 4111041114 there, depending on which enum resolves it.
     */
    public static CommunityMonitorPrivilegeType fromCode(String code) {
        if(StringUtils.isEmpty(code)) {
            return null;
        }
        CommunityMonitorPrivilegeType[] varr = values();
        for (CommunityMonitorPrivilegeType v : varr) {
            if(v.getCode().equals(code)) {
                return v;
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
