/*
 * Lists six time units, SECOND through YEAR, each with a byte code from 0 to 5 and a display
 * label. Lookup is by code only.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 * 巡更间隔时间的单位枚举
 */
public enum PatrolTimeUnitEnum {
    SECOND((byte)0, "秒"),
    MINUTE((byte)1, "分"),
    HOUR((byte)2, "小时"),
    DAY((byte)3, "天"),
    MONTH((byte)4, "月"),
    YEAR((byte)5, "年");

    public byte code;
    public String value;

    private PatrolTimeUnitEnum(byte code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Returns null for a null code or any code outside 0 to 5. For example, fromCode((byte)2)
     * returns HOUR.
     */
    public static PatrolTimeUnitEnum fromCode(Byte code) {
        if (code != null) {
            for (PatrolTimeUnitEnum patrolTimeUnitEnum : PatrolTimeUnitEnum.values()) {
                if (patrolTimeUnitEnum.code == code) {
                    return patrolTimeUnitEnum;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
