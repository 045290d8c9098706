/*
 * Gives each deadline bucket a byte code from 0 for overdue up to 5 for indefinite, in constant
 * order, with a lookup from code back to constant.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public enum GeneralTaskDeadlineType {
    OVERDUE((byte)0), TODAY((byte)1), TOMORROW((byte)2), NEXT_WEEK((byte)3), FARTHER((byte)4), INDEFINITE((byte)5);

    public byte code;

    GeneralTaskDeadlineType(byte code) {
        this.code = code;
    }

    /**
     * Any byte outside 0 to 5 returns null.
     */
    public static GeneralTaskDeadlineType fromCode(byte code) {
        for (GeneralTaskDeadlineType value: values()) {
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
