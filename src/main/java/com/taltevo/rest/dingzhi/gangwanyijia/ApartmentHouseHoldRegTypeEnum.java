/*
 * Maps household registration to byte codes, 0 for not registered in Zhuhai and 1 for registered
 * in Zhuhai, with display names and a code lookup.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentHouseHoldRegTypeEnum {
    NOT_ZHUHAI((byte) 0, "非珠海户籍"),
    ZHUHAI((byte) 1, "珠海户籍");

    // 用于枚举和数据库中的 code 相互转换
    public byte code;

    public String name;

    ApartmentHouseHoldRegTypeEnum(byte code) {
        this.code = code;
    }

    ApartmentHouseHoldRegTypeEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Only 0 and 1 match; null or any other code returns null, so a missing value is not read as
     * 0.
     */
    public static ApartmentHouseHoldRegTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (ApartmentHouseHoldRegTypeEnum ahhrte : ApartmentHouseHoldRegTypeEnum.values()) {
                if (code.byteValue() == ahhrte.getCode()) {
                    return ahhrte;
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
