/*
 * Maps stored byte codes 0 and 1 to the two house-ownership labels used in the HOUSE form field's
 * option list.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaHouseFlagEnum {

    NO_HOUSE((byte) 0, "无房产"),
    HAVE_HOUSE((byte) 1, "有房产");

    public byte code;
    public String value;

    /**
     * This constructor leaves value null, and no constant uses it.
     */
    GangwanyijiaHouseFlagEnum(byte code){
        this.code = code;
    }

    /**
     * Scans values() in order and returns null both for a null code and for any code other than 0
     * or 1, such as 2.
     */
    public static GangwanyijiaHouseFlagEnum fromCode(Byte code) {
        if (code != null) {
            for (GangwanyijiaHouseFlagEnum enumObject : GangwanyijiaHouseFlagEnum.values()) {
                if (code.byteValue() == enumObject.getCode()) {
                    return enumObject;
                }
            }
        }
        return null;
    }

    GangwanyijiaHouseFlagEnum(byte code, String value){
        this.code = code;
        this.value = value;
    }

    public byte getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
