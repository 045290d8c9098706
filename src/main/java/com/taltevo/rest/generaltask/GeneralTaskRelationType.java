/*
 * Codes a user's relation to a task as a byte: 0 to-do, 1 done, 2 applied, 3 carbon copy.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public enum GeneralTaskRelationType {
    TODO_LIST((byte)0), DONE_LIST((byte)1), APPLY((byte)2), CARBON_COPY((byte)3);

    public byte code;

    GeneralTaskRelationType(byte code) {
        this.code = code;
    }

    /**
     * Scans values() and returns null for any other byte, including negative ones.
     */
    public static GeneralTaskRelationType fromCode(byte code) {
        for (GeneralTaskRelationType value: values()) {
            if(value.getCode() == code) {
                return value;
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
