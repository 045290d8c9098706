/*
 * Twelve export task kinds with codes 1 to 12 in declaration order and no labels.
 */
package com.taltevo.rest.finance;

public enum ExportTaskTypeEnum {
    ACCOUNTCODE((byte)1),
    VOUCHER((byte)2),
    ACCOUNTITEMS((byte)3),
    RECEIVABLEDOCUMNTS((byte)4),
    FINANCEINVOICED((byte)5),
    RECEIPTDOCUMENTCUSTOMER((byte)6),
    ADVANCECUSTOMER((byte)7),
    ADVANCEFEE((byte)8),
    VERIFICATIONCUSTOMER((byte)9),
    VERIFICATIONFEE((byte)10),
    ERRORSYNCHRONIZERESULT((byte)11),
    RECEIPTDOCUMENTFEE((byte)12);

    public byte code;

    ExportTaskTypeEnum(byte code) {
        this.code = code;
    }

    /**
     * Scans values() for the matching byte; null or anything outside 1..12 returns null, e.g.
     * (byte)11 gives ERRORSYNCHRONIZERESULT.
     */
    public static ExportTaskTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (ExportTaskTypeEnum ette : ExportTaskTypeEnum.values()) {
                if (code.byteValue() == ette.getCode()) {
                    return ette;
                }
            }
        }

        return null;
    }
    public byte getCode() {
        return code;
    }
}
