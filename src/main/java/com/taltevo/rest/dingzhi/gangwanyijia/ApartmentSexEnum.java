/*
 * Maps sex to byte codes 1 and 2 with display names, and fromCode looks a constant up by code.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentSexEnum {
    MALE((byte) 1, "男"),
    FEMALE((byte) 2, "女");

    // 用于枚举和数据库中的 code 相互转换
    public byte code;

    public String name;

    ApartmentSexEnum(byte code) {
        this.code = code;
    }

    ApartmentSexEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Code 0, null or any other unmatched value returns null, not a default constant.
     */
    public static ApartmentSexEnum fromCode(Byte code) {
        if (code != null) {
            for (ApartmentSexEnum ase : ApartmentSexEnum.values()) {
                if (code.byteValue() == ase.getCode()) {
                    return ase;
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
