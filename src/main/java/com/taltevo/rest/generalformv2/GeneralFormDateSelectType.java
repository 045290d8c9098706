/*
 * Holds the four date-selection limits, coded 0 to 3, with decoding and JSON printing.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormDateSelectType {

    NOT_LIMITED((byte)0),

    ONLY_FUTURE((byte)1),

    ONLY_HISTORY((byte)2),

    RANGE((byte)3);

    GeneralFormDateSelectType(byte code) {
        this.code = code;
    }

    public Byte code;

    /**
     * Falls back to NOT_LIMITED instead of null; a null code lands there too, because equals is
     * called on the constant's non-null code and equals(null) is false.
     */
    public static GeneralFormDateSelectType fromCode(Byte code) {
        for (GeneralFormDateSelectType selectType: GeneralFormDateSelectType.values()) {
            if (selectType.getCode().equals(code)) {
                return selectType;
            }
        }
        return NOT_LIMITED;
    }

    public Byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
