/*
 * Maps the two print template states to byte codes 0 and 1, and maps a code back to its state.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormPrintTemplateStatus {
    /** 失效 */
    INVALID((byte)0),

    /** 有效 */
    VALID((byte)1);

    public byte code;

    private GeneralFormPrintTemplateStatus(byte code) {
        this.code = code;
    }

    /**
     * Linear scan of values() with a primitive byte comparison, so fromCode((byte) 1) returns
     * VALID and fromCode((byte) 5) returns null. A null Byte argument throws NullPointerException
     * while unboxing.
     */
    public static GeneralFormPrintTemplateStatus fromCode(byte code) {
        for (GeneralFormPrintTemplateStatus fieldTemplateType : GeneralFormPrintTemplateStatus.values()) {
            if (fieldTemplateType.getCode() == code) {
                return fieldTemplateType;
            }
        }
        return null;
    }

    public byte getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
