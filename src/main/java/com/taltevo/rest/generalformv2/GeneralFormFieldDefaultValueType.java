/*
 * Lists three default-value kinds, text, number and date, with byte codes 0 to 2, plus decoding
 * and JSON printing.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormFieldDefaultValueType {

    TEXT((byte)0),

    NUMBER((byte)1),

    DATE((byte)2);

    GeneralFormFieldDefaultValueType(byte code) {
        this.code = code;
    }

    public byte code;

    /**
     * Takes a primitive byte, so passing a null Byte throws NullPointerException on unboxing;
     * codes outside 0 to 2 return null.
     */
    public static GeneralFormFieldDefaultValueType fromCode(byte code){
        for (GeneralFormFieldDefaultValueType type: GeneralFormFieldDefaultValueType.values()) {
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
