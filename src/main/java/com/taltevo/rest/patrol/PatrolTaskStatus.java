/*
 * Defines eleven patrol task states with contiguous byte codes 0 to 10 and display labels,
 * matching the status list on PatrolTaskDTO. fromCode is the only lookup; there is no search by
 * label.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 * 巡更任务状态
 */
//0-预留、1-未派单、2-巡更中、3-未完成、4-已完成、 5-退单、
// 6-预警、7-待执行、8-超时、9-待调度、10-待审核
public enum PatrolTaskStatus {
    NONE((byte)0, "预留"),
    UNASSIGN((byte)1,"未派单"),
    PATROLLING((byte)2,"巡更中"),
    IMCOMPLETE((byte)3,"未完成"),
    COMPLETE((byte)4,"已完成"),
    GIVEBACK((byte)5,"退单"),
    WARNING((byte)6,"预警"),
    WAITING_EXECUTE((byte)7,"待执行"),
    DELAY((byte)8,"超时"),
    WAIT_FOR_ASSIGN((byte)9,"待调度"),
    WAIT_FOR_REVIEW((byte)10,"待审核");

    public byte code;
    public String name;

    private PatrolTaskStatus(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Searches values() in order. fromCode((byte)8) returns DELAY, while a null code or any code
     * below 0 or above 10 returns null.
     */
    public static PatrolTaskStatus fromCode(Byte code) {
        if (code != null) {
            for (PatrolTaskStatus patrolTaskStatus : PatrolTaskStatus.values()) {
                if (patrolTaskStatus.code == code) {
                    return patrolTaskStatus;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns the label field. This differs from the built-in Enum.name(), which still returns the
     * constant identifier, such as DELAY.
     */
    public String getName() {
        return name;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
