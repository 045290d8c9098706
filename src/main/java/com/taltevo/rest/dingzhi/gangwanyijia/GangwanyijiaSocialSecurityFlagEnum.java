/*
 * Maps stored byte codes 0 and 1 to social-security or tax labels.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaSocialSecurityFlagEnum {

    /**
     * The SOCIAL_SECURITY form field lists "有,无", the reverse of these codes, so a label's
     * position in that list is not its code.
     */
    NO_SOCIAL_SECURITY((byte) 0, "无"), HAVE_SOCIAL_SECURITY((byte) 1, "有");

    public byte code;
    public String name;

    GangwanyijiaSocialSecurityFlagEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns null for a null code or any value other than 0 or 1.
     */
    public static GangwanyijiaSocialSecurityFlagEnum fromCode(Byte code) {
        if (null != code) {
            for (GangwanyijiaSocialSecurityFlagEnum field : GangwanyijiaSocialSecurityFlagEnum.values()) {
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
