package com.taltevo.rest.general_approval;

/**
 * General form data visible type.
 */
public enum GeneralFormDataVisibleType {
    READONLY((byte) 1),
    HIDDEN((byte) 2),
    EDITABLE((byte) 3);

    private Byte code;

    GeneralFormDataVisibleType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static GeneralFormDataVisibleType fromCode(Byte code) {
        for (GeneralFormDataVisibleType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
