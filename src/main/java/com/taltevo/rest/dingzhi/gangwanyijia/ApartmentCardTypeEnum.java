/*
 * Maps three identity document kinds to byte codes 10, 20 and 14 with display names, plus a code
 * lookup.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentCardTypeEnum {
    IDENTITY_CARD((byte) 10, "身份证"),
    NORMAL_PASSPORT((byte) 20, "普通护照"),
    HONGKONG_MACAO_PASSPORT((byte) 14, "港澳通行证");

    // 用于枚举和数据库中的 code 相互转换
    public byte code;

    public String name;

    ApartmentCardTypeEnum(byte code) {
        this.code = code;
    }

    ApartmentCardTypeEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The codes are not in declaration order, but the loop compares each constant's code, so 14
     * still finds the last constant; unknown codes return null.
     */
    public static ApartmentCardTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (ApartmentCardTypeEnum acte : ApartmentCardTypeEnum.values()) {
                if (code.byteValue() == acte.getCode()) {
                    return acte;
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
