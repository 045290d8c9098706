package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 * Role of a plan group or user: 1 executor, 2 assigner, 3 reviewer. There is no 0, so a code of 0
 * maps to null.
 */
public enum PatrolPlanExecutorGroupTypeEnum {
    EXECUTOR((byte)1),ASSIGNER((byte)2),REVIEWER((byte)3);
    public byte code;
    private PatrolPlanExecutorGroupTypeEnum(byte code){
        this.code = code;
    }
    public static PatrolPlanExecutorGroupTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (PatrolPlanExecutorGroupTypeEnum type : PatrolPlanExecutorGroupTypeEnum.values()) {
                // Compares against the unboxed Byte, which the null check has already ruled out.
                if (type.code == code) {
                    return type;
                }
            }
        }
        return null;
    }
    public byte getCode() {
        return code;
    }
    public void setCode(byte code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
