/*
 * Assigns integer codes to verification code purposes; only binding a phone, code 9, is defined.
 */
package com.taltevo.pay.user;

public enum VerificationCodeType {
    
    /** 9:绑定手机  **/
    BIND_PHONE(9);
    
    private int code;
    
    private VerificationCodeType(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return this.code;
    }
    
    /**
     * Any code other than 9, and null, returns null, so a new purpose needs a constant here before
     * it can be decoded.
     */
    public static VerificationCodeType fromCode(Integer code) {
        if(code != null) {
            for(VerificationCodeType val : VerificationCodeType.values()) {
                if(val.getCode() == code.intValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}
