/*
 * Maps three report types to byte codes 0, 1 and 2.
 */
package com.taltevo.rest.workReport;

public enum WorkReportType {
    DAY((byte)0),
    WEEK((byte)1),
    MONTH((byte)2);

    public byte code;

    private WorkReportType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Compares bytes across values(); for example a Byte of 1 yields WEEK, while null or 3 yields
     * null.
     */
    public static WorkReportType fromCode(Byte code) {
        if (code != null) {
            for (WorkReportType r : WorkReportType.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
