/*
 * Repeat type of a plan's schedule: code 1 by month and day, 2 by week, 3 by holiday, each with a
 * label; fromCode and fromValue resolve a stored byte or a label to its constant.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolRepeatTypeEnum {
    MONTH_DAY((byte)1,"按月/日"),WEEK((byte)2,"按周"),HOLIDAY((byte)3,"按节假日");

    public byte code;
    public String value;
    PatrolRepeatTypeEnum(byte code, String value) {
        this.code = code;
        this.value = value;
    }
    /**
     * Null, zero or any byte above 3 returns null.
     */
    public static PatrolRepeatTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (PatrolRepeatTypeEnum type : PatrolRepeatTypeEnum.values()) {
                if (type.code == code) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * Blank strings return null at once; any other input must equal a label exactly, so a label
     * with extra spaces finds nothing.
     */
    public static PatrolRepeatTypeEnum fromValue(String value) {
        if (StringUtils.isNotBlank(value)) {
            for (PatrolRepeatTypeEnum type : PatrolRepeatTypeEnum.values()) {
                if (type.value.equals(value)) {
                    return type;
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
