/*
 * Maps the two identity kinds, management staff and ordinary members, to lowercase string codes
 * and back again.
 */
package com.taltevo.rest.acl;

/**
 * <ul>身份类型:
 *     <li>IdentityType.MANAGE: 管理人员</li>
 *     <li>IdentityType.ORDINARY: 普通成员</li>
 * </ul>
 */
public enum IdentityType {
    MANAGE("manage"), ORDINARY("ordinary");
    
    private String code;
    private IdentityType(String code) {
        this.code = code;
    }
    public String getCode() {
        return code;
    }
    
    /**
     * Scans values() in order and compares codes case-sensitively; for example "manage" gives
     * MANAGE, while "Manage", an unknown code or null all give null.
     */
    public static IdentityType fromCode(String code) {
        for(IdentityType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
