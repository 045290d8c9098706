/*
 * Numbers the sort orders for task lists as byte codes 0 to 4: receive time, deadline, complete
 * time, create time and recent update.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public enum GeneralTaskOrderType {
    RECEIVE_TIME((byte) 0), DEADLINE((byte) 1), COMPLETE_TIME((byte) 2), CREATE_TIME((byte) 3), RECENT_UPDATE((byte) 4);

    public byte code;

    GeneralTaskOrderType(byte code) {
        this.code = code;
    }

    /**
     * A code outside 0 to 4 returns null, so callers must supply their own default order.
     */
    public static GeneralTaskOrderType fromCode(byte code) {
        for (GeneralTaskOrderType value: values()) {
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
