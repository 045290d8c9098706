/*
 * Maps SUNDAY through SATURDAY to the Byte codes 1 to 7, and maps those codes back to the
 * constants.
 */
package com.taltevo.rest.workReport;

public enum WorkReportMonthWeekDayFlag {

    SUNDAY((byte) 1),
    MONDAY((byte) 2),
    TUESDAY((byte) 3),
    WEDNESDAY((byte) 4),
    THURSDAY((byte) 5),
    FRIDAYT((byte) 6),
    SATURDAY((byte) 7);

    public Byte code;

    WorkReportMonthWeekDayFlag(Byte code) {
        this.code = code;
    }

    public static WorkReportMonthWeekDayFlag fromCode(Byte code) {
        // A null code returns null at once, and any code outside 1 to 7, such as 0 or 8, falls
        // through the loop and also returns null.
        if (code == null) {
            return null;
        }
        for (WorkReportMonthWeekDayFlag value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
