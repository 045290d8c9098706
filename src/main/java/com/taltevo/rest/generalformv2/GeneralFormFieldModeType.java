/*
 * Lists the two field modes, each with a byte code and the string SINGLE or RANGE, and decodes the
 * byte code.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormFieldModeType {

    SINGLE((byte)0,"SINGLE"),

    RANGE((byte)1,"RANGE");

    GeneralFormFieldModeType(byte code, String content) {
        this.code = code;
        this.content = content;
    }

    public byte code;

    public String content;

    /**
     * The null check must come first, because switching on a Byte unboxes it and a null would
     * throw NullPointerException; any other code, such as 2, returns null.
     */
    public static GeneralFormFieldModeType fromCode(Byte code){
        if (code == null) {
            return null;
        }
        switch (code) {
            case 0:
                return SINGLE;
            case 1:
                return RANGE;
            default:
                return null;
        }
    }

    public byte getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
