/*
 * Gives patrol points one of two weights, ORDINARY with code 0 or IMPORTANCE with code 1, each
 * with a display label. Either the code or the label can be resolved back to its constant, with
 * null returned when nothing matches.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

/**
 * 巡更点权重枚举
 */
public enum PatrolWeightEnum {
    ORDINARY((byte)0, "普通"),
    IMPORTANCE((byte)1, "重要");

    public byte code;
    public String value;

    private PatrolWeightEnum(byte code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * With two constants the scan is short: 0 yields ORDINARY, 1 yields IMPORTANCE, and null or
     * any other byte yields null.
     */
    public static PatrolWeightEnum fromCode(Byte code) {
        if (code != null) {
            for (PatrolWeightEnum patrolWeightEnum : PatrolWeightEnum.values()) {
                if (patrolWeightEnum.code == code) {
                    return patrolWeightEnum;
                }
            }
        }
        return null;
    }

    /**
     * A null or blank label returns null immediately. Otherwise the label must equal one
     * constant's value exactly.
     */
    public static PatrolWeightEnum fromValue(String value) {
        if (StringUtils.isNotBlank(value)) {
            for (PatrolWeightEnum patrolWeightEnum : PatrolWeightEnum.values()) {
                if (patrolWeightEnum.value.equals(value)) {
                    return patrolWeightEnum;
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
