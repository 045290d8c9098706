/*
 * Lists five value format kinds with byte codes 0 to 4 and decodes them.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormFieldValueFormatType {

    YEAR_DAY((byte)0),

    YEAR_MINUTE((byte)1),

    YEAR_SECOND((byte)2),

    HOUR_MINUTE((byte)3),

    HOUR_SECOND((byte)4);

    GeneralFormFieldValueFormatType(byte code) {
        this.code = code;
    }

    public byte code;

    /**
     * Returns null for any code outside 0 to 4; codes 0 to 2 line up with GeneralFormDateDTO's
     * formatType codes.
     */
    public static GeneralFormFieldValueFormatType fromCode(byte code){
        for (GeneralFormFieldValueFormatType type: GeneralFormFieldValueFormatType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
