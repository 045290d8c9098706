/*
 * Maps relationship kinds to byte codes 1 to 15 with display names, where 15 is the catch-all
 * "other"; fromCode reverses the mapping.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentCoRelationShipTypeEnum {
    WIFE((byte) 1, "之妻"),
    HUSBAND((byte) 2, "之夫"),
    SON((byte) 3, "之子"),
    DAUGHTER((byte) 4, "之女"),
    FATHER((byte) 5, "之父"),
    MOTHER((byte) 6, "之母"),
    FATHER_IN_LAW((byte) 7, "之岳父"),
    MOTHER_IN_LAW((byte) 8, "之岳母"),
    GRANDSON((byte) 9, "之孙"),
    GRANDDAUGHTER((byte) 10, "之孙女"),
    DAUGHTERS_SON((byte) 11, "之外孙"),
    DAUGHTERS_DAUGHTER((byte) 12, "之外孙女"),
    SON_IN_LAW((byte) 13, "女婿"),
    DAUGHTER_IN_LAW((byte) 14, "儿媳"),
    OTHER((byte) 15, "其他");

    // 用于枚举和数据库中的 code 相互转换
    public byte code;

    public String name;

    /**
     * This constructor leaves name null; every constant listed uses the two-argument one.
     */
    ApartmentCoRelationShipTypeEnum(byte code) {
        this.code = code;
    }

    ApartmentCoRelationShipTypeEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans values() for a matching code; null, 0 or anything above 15 returns null rather than
     * OTHER.
     */
    public static ApartmentCoRelationShipTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (ApartmentCoRelationShipTypeEnum aste : ApartmentCoRelationShipTypeEnum.values()) {
                if (code.byteValue() == aste.getCode()) {
                    return aste;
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
