/*
 * Names four actions on a patrol task, CREATE, TAKE, GIVE_BACK and DISPATCH, each with a byte code
 * from 0 to 3 and a display label. fromCode and fromValue scan the constants in declaration order
 * and return the first match, or null.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolTaskOptionEnum {
    CREATE((byte)0, "创建"),
    TAKE((byte)1, "接单"),
    GIVE_BACK((byte)2, "退单"),
    DISPATCH((byte)3, "调度");

    public byte code;
    public String value;

    private PatrolTaskOptionEnum(byte code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * A null code returns null at once. Otherwise fromCode((byte)2) returns GIVE_BACK, while
     * fromCode((byte)4) finds no match and returns null.
     */
    public static PatrolTaskOptionEnum fromCode(Byte code) {
        if (code != null) {
            for (PatrolTaskOptionEnum patrolTaskOptionEnum : PatrolTaskOptionEnum.values()) {
                if (patrolTaskOptionEnum.code == code) {
                    return patrolTaskOptionEnum;
                }
            }
        }
        return null;
    }

    /**
     * Blank input is rejected before the loop. A label must equal one constant's value exactly, so
     * a label with surrounding spaces makes the lookup return null.
     */
    public static PatrolTaskOptionEnum fromValue(String value) {
        if (StringUtils.isNotBlank(value)) {
            for (PatrolTaskOptionEnum patrolTaskOptionEnum : PatrolTaskOptionEnum.values()) {
                if (patrolTaskOptionEnum.value.equals(value)) {
                    return patrolTaskOptionEnum;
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
