package com.taltevo.rest.general_approval;

/**
 * General form date type.
 */
public enum GeneralFormDateType {
    NONE((byte) 1);

    private Byte code;

    GeneralFormDateType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static GeneralFormDateType fromCode(Byte code) {
        for (GeneralFormDateType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
