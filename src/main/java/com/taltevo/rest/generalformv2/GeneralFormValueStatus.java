/*
 * Maps form value states to the byte codes 0, 1 and 2. fromCode loops over values():
 * fromCode((byte) 2) returns DRAFT, while 3 matches nothing and returns null. name() still gives
 * the constant name despite the toString override.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormValueStatus {
    INVALID((byte)0),
    VALID((byte)1),
    DRAFT((byte)2);

    public byte code;

    GeneralFormValueStatus(byte code) {
        this.code = code;
    }

    public static GeneralFormValueStatus fromCode(byte code) {
        for (GeneralFormValueStatus item : GeneralFormValueStatus.values()) {
            if (item.getCode() == code) {
                return item;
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
