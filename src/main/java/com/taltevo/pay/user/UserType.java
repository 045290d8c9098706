/*
 * Assigns integer codes to user categories, from 0 for management up to 8 for system, and decodes
 * codes back.
 */
package com.taltevo.pay.user;

public enum UserType {
    
    
    MANAGEMENT(0), PERSONAL(1), BUSINESS(2),ENTERPRISEWALLET(3),ACCOUNTMANAGEMENT(4),MARKETINGACCOUNT(5),
    /**
     * Codes 6 and 7 belong to no constant, so fromCode returns null for them.
     */
    SYSTEM(8);
    
    private int code;
    
    private UserType(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return this.code;
    }
    
    public static UserType fromCode(Integer code) {
        if(code != null) {
            for(UserType val : UserType.values()) {
                if(val.getCode() == code.intValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}
