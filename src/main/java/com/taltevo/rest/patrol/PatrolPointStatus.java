/*
 * Patrol point status, where each constant holds a stored byte code and a label; fromCode looks it
 * up by code and fromValue by label, so either form resolves to the same constant.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolPointStatus {
    DELETE((byte) 0, "废弃"), OPEN((byte) 1, "开启"), CLOSE((byte) 2, "关闭");

    public byte code;
    public String value;

    PatrolPointStatus(byte code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Returns null for null or for any byte other than 0, 1 or 2.
     */
    public static PatrolPointStatus fromCode(Byte status) {
        if (status != null) {
            for (PatrolPointStatus pointStatus : PatrolPointStatus.values()) {
                if (pointStatus.code == status) {
                    return pointStatus;
                }
            }
        }
        return null;
    }

    /**
     * isNotBlank returns null for null, empty and whitespace-only input before the scan; otherwise
     * the label must match exactly, with no trimming or case folding.
     */
    public static PatrolPointStatus fromValue(String value) {
        if (StringUtils.isNotBlank(value)) {
            for (PatrolPointStatus status : PatrolPointStatus.values()) {
                if (status.value.equals(value)) {
                    return status;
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
