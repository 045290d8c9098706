/*
 * Lists the public door-access privileges, each with a string code, a Long id and a description:
 * all, auth, log, stat, mobile and monitor. fromCode resolves a code string to its constant, and
 * the getters expose the three values. Callers that need the numeric privilege id look it up
 * through getId on the resolved constant.
 */
package com.taltevo.rest.aclink;

import org.apache.commons.lang.StringUtils;

public enum CommunityDoorAccessPrivilegeType {
    ALL("all", 4111041110L, "公共门禁全部权限"),
    AUTH("auth", 4111041111L, "公共门禁授权权限"),
    LOG("log", 4111041112L, "公共门禁日志权限"),
    STAT("stat", 4111041113L, "公共门禁统计权限"),
    MOBILE("mobile", 4111041114L, "公共门禁移动端管理权限"), 
    MONITOR("monitor",41110279100L,"公共门禁监控权限");
    
    
    public String code;
    public Long id;
    public String describe;
    private CommunityDoorAccessPrivilegeType(String code, Long id, String describe) {
        this.code = code;
        this.id = id;
        this.describe = describe;
    }
    
    /**
     * StringUtils.isEmpty is true for both null and "", so either returns null at once; other
     * strings are matched exactly and case-sensitively, so "ALL" returns null and "all" returns
     * ALL.
     */
    public static CommunityDoorAccessPrivilegeType fromCode(String code) {
        if(StringUtils.isEmpty(code)) {
            return null;
        }
        CommunityDoorAccessPrivilegeType[] varr = values();
        for (CommunityDoorAccessPrivilegeType v : varr) {
            if(v.getCode().equals(code)) {
                return v;
            }
        }
        // An unknown code returns null rather than throwing, so callers must check the result.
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
