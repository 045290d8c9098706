/*
 * Names three executor kinds by lowercase string codes and resolves a code back to its constant.
 */
package com.taltevo.rest.energy;

public enum ExecutorType {
    GROUP("group"), // 用户组 
    POSITION("position"), // 岗位
    USER("user"); // 用户
    
    public String code;
    
    private ExecutorType(String code) {
        this.code = code;
    }
    
    public String getCode() {
        return code;
    }
    
    public static ExecutorType fromCode(String code) {
        for (ExecutorType type : ExecutorType.values()) {
            // Matching is exact and case-sensitive, so "Group" or null returns null.
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }
    
}
