/*
 * Gives each attachment owner kind a byte code, 0 for a task and 1 for a task comment, with a
 * lookup from code back to constant.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public enum GeneralTaskAttachmentOwnerType {
    GENERAL_TASK((byte)0), GENERAL_TASK_COMMENT((byte)1);

    public byte code;

    GeneralTaskAttachmentOwnerType(byte code) {
        this.code = code;
    }

    /**
     * Compares raw bytes across values(); any code other than 0 or 1 returns null, so callers must
     * check the result before use.
     */
    public static GeneralTaskAttachmentOwnerType fromCode(byte code) {
        for (GeneralTaskAttachmentOwnerType value: values()) {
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
