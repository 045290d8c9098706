/*
 * Maps the answer on selling a house within five years to byte codes: 1 for sold with over 15 ㎡
 * per person, 2 for sold with at most 15 ㎡, and 3 for not sold.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentSoldHouseInFiveYearsEnum {
    OVER_15_SQUARE_METER((byte) 1, "是且人均超15㎡"),
    BELOW_15_SQUARE_METER((byte) 2, "是但人均不超过15㎡"),
    NONE((byte) 3, "否");

    // 用于枚举和数据库中的 code 相互转换
    public byte code;

    public String name;

    ApartmentSoldHouseInFiveYearsEnum(byte code) {
        this.code = code;
    }

    ApartmentSoldHouseInFiveYearsEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns null for null or any code other than 1, 2 or 3.
     */
    public static ApartmentSoldHouseInFiveYearsEnum fromCode(Byte code) {
        if (code != null) {
            for (ApartmentSoldHouseInFiveYearsEnum ashifye : ApartmentSoldHouseInFiveYearsEnum.values()) {
                if (code.byteValue() == ashifye.getCode()) {
                    return ashifye;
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
