/*
 * Leave kinds with byte codes 1, 2 and 0.
 */
package com.taltevo.rest.meeting;

public enum MeetingLeaveType {

    EVECTION((byte) 1),HOLIDAY((byte) 2),OTHER((byte) 0);

    public byte code;

    private MeetingLeaveType(Byte code) {
        this.code = code;
    }

    /**
     * Null returns early to avoid unboxing it in the comparison; a code such as 3 finds no match
     * and yields null.
     */
    public static MeetingLeaveType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (MeetingLeaveType type : MeetingLeaveType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
