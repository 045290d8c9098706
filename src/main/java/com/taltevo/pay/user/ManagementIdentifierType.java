/*
 * Assigns integer codes 1 to 3 to three kinds of management identifier and decodes codes back to
 * constants.
 */
package com.taltevo.pay.user;

public enum ManagementIdentifierType {
    
    /**1：邮箱  2：手机     3：Token**/
    EMAIL(1),  MOBILE(2), TOKEN(3);
    
    private int code;
    
    private ManagementIdentifierType(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return this.code;
    }
    
    /**
     * A null or unlisted code such as 0 returns null instead of throwing, so callers must check
     * the result.
     */
    public static ManagementIdentifierType fromCode(Integer code) {
        if(code != null) {
            for(ManagementIdentifierType val : ManagementIdentifierType.values()) {
                if(val.getCode() == code.intValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}
