/*
 * Maps attendance states to byte codes 100 to 103: attend, late, absent and ask for leave.
 */
package com.taltevo.rest.meeting;

public enum MeetingAttendStatusType {

    //出席100、迟到101、缺勤102、请假103
    ATTEND((byte) 100), LATE((byte) 101), ABSENT((byte) 102), ASK_FOR_LEAVE((byte) 103);

    public byte code;

    private MeetingAttendStatusType(Byte code) {
        this.code = code;
    }

    /**
     * Null returns early because type.code == code unboxes the Byte and would throw on null; 101
     * matches LATE, and any other code yields null.
     */
    public static MeetingAttendStatusType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (MeetingAttendStatusType type : MeetingAttendStatusType.values()) {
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
