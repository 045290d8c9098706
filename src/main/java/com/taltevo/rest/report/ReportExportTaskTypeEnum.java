/*
 * Gives each report export task type a one-byte code from 1 to 6 and finds a type by its code.
 */
package com.taltevo.rest.report;

public enum ReportExportTaskTypeEnum {
    DEBTDETAIL((byte)1), RECEIPTDETAIL((byte)2), DEPOSITDETAIL((byte)3),FINANCERECEIVABLE((byte)4),BUSINESSRECEIVABLE((byte)5),RENTDETAIL((byte)6);

    public byte code;

    ReportExportTaskTypeEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Scans every constant in turn; a null code, or one with no match such as 7, returns null.
     */
    public static ReportExportTaskTypeEnum fromCode(Byte code) {
        ReportExportTaskTypeEnum[] rettres = ReportExportTaskTypeEnum.values();
        if (code != null) {
            for(ReportExportTaskTypeEnum rette : rettres){
                // The Byte is unboxed here, so the values are compared by number, not by
                // reference.
                if (code == rette.getCode()) {
                    return rette;
                }
            }
        }
        return null;
    }
}
