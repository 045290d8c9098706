/*
 * Maps each patrol service type to a one-byte code and a display label, and resolves either the
 * code or the label back to its constant. Both lookups scan values() in declaration order and
 * return null when nothing matches, so callers must check the result before using it.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

/**
 * 巡更服务类型枚举
 */
public enum PatrolServiceTypeEnum {
    SECURITY((byte)1, "安保"),
    CUSTOMER_SERVICE((byte)2, "客服"),
    CLEANING((byte)3, "保洁"),
    ENVIRONMENT((byte)4, "环境"),
    MONITORING((byte)5, "监察"),
    QUALITY((byte)6, "品质"),
    OTHER((byte)7, "其他");

    public byte code;
    public String value;

    private PatrolServiceTypeEnum(byte code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * A null code returns null without entering the loop. Otherwise the code is unboxed and
     * compared with each constant's byte, so fromCode((byte)3) returns CLEANING, while any byte
     * outside 1 to 7 returns null.
     */
    public static PatrolServiceTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (PatrolServiceTypeEnum patrolServiceTypeEnum : PatrolServiceTypeEnum.values()) {
                if (patrolServiceTypeEnum.code == code) {
                    return patrolServiceTypeEnum;
                }
            }
        }
        return null;
    }

    /**
     * Null, empty and whitespace-only input return null without scanning. Otherwise the input must
     * equal one constant's label exactly, including case and spacing.
     */
    public static PatrolServiceTypeEnum fromValue(String value) {
        if (StringUtils.isNotBlank(value)) {
            for (PatrolServiceTypeEnum patrolServiceTypeEnum : PatrolServiceTypeEnum.values()) {
                if (patrolServiceTypeEnum.value.equals(value)) {
                    return patrolServiceTypeEnum;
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
