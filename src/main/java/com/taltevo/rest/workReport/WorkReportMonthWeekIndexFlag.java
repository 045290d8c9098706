/*
 * Maps CURRENT to 0, FIRST through FORTH to 1 to 4, and LAST_FIRST through LAST_FORTH to -1 to -4,
 * so negative codes belong only to the LAST_ constants.
 */
package com.taltevo.rest.workReport;

public enum WorkReportMonthWeekIndexFlag {

    CURRENT((byte) 0),
    FIRST((byte) 1),
    SECOND((byte) 2),
    THIRD((byte) 3),
    FORTH((byte) 4),
    LAST_FIRST((byte) -1),
    LAST_SECOND((byte) -2),
    LAST_THIRD((byte) -3),
    LAST_FORTH((byte) -4);

    public Byte code;

    WorkReportMonthWeekIndexFlag(Byte code) {
        this.code = code;
    }

    public static WorkReportMonthWeekIndexFlag fromCode(Byte code) {
        // A null code returns null at once, and a code outside -4 to 4, such as 5, returns null
        // after the loop.
        if (code == null) {
            return null;
        }
        for (WorkReportMonthWeekIndexFlag value : values()) {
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
