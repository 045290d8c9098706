/*
 * Maps byte code 0 to NO_INIT and byte code 1 to INIT, with fromCode for looking a constant up by
 * its code.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum InitPageEnum {
    NO_INIT((byte) 0),
    INIT((byte) 1);

    public byte code;

    InitPageEnum(byte code) {
        this.code = code;
    }

    /**
     * Scans every constant and returns the one whose code equals the unboxed argument. For
     * example, 1 gives INIT, while null or an unmatched code such as 2 gives null.
     */
    public static InitPageEnum fromCode(Byte code) {
        if (code != null) {
            InitPageEnum[] values = InitPageEnum.values();
            for (InitPageEnum value : values) {
                if (value.getCode() == code) {
                    return value;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
