/*
 * Gives three phone-binding cases byte codes 0 to 2 and maps a code back to its case.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public enum  BindPhoneType {
    WECHATTOPHONE((byte)0), PHONETOWECHAT((byte)1), ALREADYBIND((byte)2);

    public byte code;

    private BindPhoneType(byte code){
        this.code = code;
    }

    /**
     * Scans values() and returns the first constant with the same code. For example, 1 gives
     * PHONETOWECHAT and 5 gives null.
     */
    public static BindPhoneType fromStatus(byte code){
        for(BindPhoneType bindPhoneType : BindPhoneType.values()){
            if(bindPhoneType.getCode() == code)
                return bindPhoneType;
        }

        return null;
    }

    public byte getCode() {
        return code;
    }

    /**
     * This replaces Enum's default toString, so printing or concatenating a constant yields
     * StringHelper's JSON form rather than the constant's name. Use name() where the bare name is
     * needed.
     */
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
