/*
 * Maps stored byte codes 1 to 4 to marriage labels whose order matches the MARRIAGE form field's
 * option list.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaMarriageFlagEnum {

    /**
     * Codes start at 1, unlike the house and social-security flags, which start at 0.
     */
    UNMARRIED((byte)1,"未婚"),
    MARRIED((byte)2,"已婚"),
    DIVORCE((byte)3,"离异"),
    WIDOWED_SPOUSE((byte)4,"丧偶");

    public byte code;
    public String name;

    private GangwanyijiaMarriageFlagEnum(byte code,String name){
        this.code=code;
        this.name=name;
    }

    /**
     * Linear lookup that returns null for a null code or for an unmatched one, so code 0 yields
     * null.
     */
    public static GangwanyijiaMarriageFlagEnum fromCode(Byte code) {
        if (null != code) {
            for (GangwanyijiaMarriageFlagEnum field : GangwanyijiaMarriageFlagEnum.values()) {
                if (code.byteValue() == field.getCode()) {
                    return field;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
