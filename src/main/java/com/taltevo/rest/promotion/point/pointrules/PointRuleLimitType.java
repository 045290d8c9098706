/*
 * Maps point rule limit type bytes to constants: 1 limits times per day, 2 limits a total number
 * of times, and 3 requires consecutive days.
 */
package com.taltevo.rest.promotion.point.pointrules;

/**
 * @Description 积分策略限制类型
 *
 */
public enum PointRuleLimitType {
    /**每天几次*/
    TIMES_PER_DAY((byte) 0x01),
    /**几次*/
    TIMES((byte) 0x02),
    /**连续几天*/
    CONTINUOUS((byte) 0x03);

    public Byte code;

    PointRuleLimitType(Byte code) {
        this.code = code;
    }

    /**
     * Looks up the code by a linear scan over values(). A null or unknown code, for example 4,
     * yields null rather than an exception.
     */
    public static PointRuleLimitType fromCode(Byte code) {
        if (code != null) {
            for (PointRuleLimitType type : PointRuleLimitType.values()) {
                if (type.getCode().equals(code))
                    return type;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
