/*
 * Four document types with byte codes 1 to 4. Codes 1 to 3 match DefaultBusinessTypeEnum name for
 * name, and ADVANCE adds code 4.
 */
package com.taltevo.rest.finance;

public enum DocumentTypeEnum {
    RECEIPT((byte)1, "收款"),
    RECEIVABLE((byte)2, "应收"),
    VERIFICATION((byte)3, "预收冲应收"),
    ADVANCE((byte)4, "预收");

    public byte code;
    public String desc;

    DocumentTypeEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    /**
     * Linear scan that returns null for null or unmatched input; (byte)4 gives ADVANCE.
     */
    public static DocumentTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (DocumentTypeEnum dte : DocumentTypeEnum.values()) {
                if (code.byteValue() == dte.getCode()) {
                    return dte;
                }
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
