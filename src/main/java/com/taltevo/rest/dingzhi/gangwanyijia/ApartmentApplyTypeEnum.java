/*
 * Maps three applicant categories to byte codes 4, 5 and 6 with display names, and fromCode looks
 * a constant up by code.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentApplyTypeEnum {
    NEW_WORKER((byte) 4, "新就业职工"),
    PROFESSIONAL((byte) 5, "专业人才"),
    MIGRANT_WORKERS((byte) 6, "异地务工人员");

    // 用于枚举和数据库中的 code 相互转换
    public byte code;

    public String name;

    /**
     * This constructor leaves name null; no constant listed uses it.
     */
    ApartmentApplyTypeEnum(byte code) {
        this.code = code;
    }

    ApartmentApplyTypeEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * A linear scan over values(); null or an unknown code such as 1 returns null.
     */
    public static ApartmentApplyTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (ApartmentApplyTypeEnum aate : ApartmentApplyTypeEnum.values()) {
                if (code.byteValue() == aate.getCode()) {
                    return aate;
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
