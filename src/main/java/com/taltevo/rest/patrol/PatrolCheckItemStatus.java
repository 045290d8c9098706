/*
 * Enum of three check item states, each carrying a byte code and a display string. It offers
 * lookups from either the code or the string, and both return null when nothing matches.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolCheckItemStatus {
    DELETE((byte)0, "废弃"), OPEN((byte)1, "开启"), CLOSE((byte)2, "关闭");

    public byte code;
    
    public String value;
    
    private PatrolCheckItemStatus(byte code, String value){
        this.code = code;
        this.value = value;
    }
    
    public byte getCode(){
        return this.code;
    }

    public String getValue() {
        return value;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Scans the three constants in declaration order. A null code or any unlisted code, such as 3,
     * returns null.
     */
    public static PatrolCheckItemStatus fromCode(Byte code){
        if(code != null){
            for(PatrolCheckItemStatus b : PatrolCheckItemStatus.values()){
                if(b.getCode() == code){
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Matches the display string exactly, so case and whitespace must agree. Null, empty or
     * whitespace-only input returns null without scanning, because of StringUtils.isNotBlank.
     */
    public static PatrolCheckItemStatus fromValue(String value){
        if(StringUtils.isNotBlank(value)){
            for(PatrolCheckItemStatus b : PatrolCheckItemStatus.values()){
                // equals is called on the constant's value. Passing a string that differs by a
                // trailing space therefore finds no match.
                if(b.getValue().equals(value)){
                    return b;
                }
            }
        }
        return null;
    }
    /**
     * Printing a constant gives StringHelper's JSON output rather than the enum name.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
