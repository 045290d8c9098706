/*
 * Carries the three Long ids of a subscribe share remind request: the remind, the remind user and
 * the owner.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request of the subscribe share remind call.
 */
public class SubscribeShareRemindCommand {
    /**
     * All three ids are boxed Longs left null until set; unboxing an unset one into a primitive
     * long throws NullPointerException.
     */
    public Long remindId;
    public Long remindUserId;
    public Long ownerId;

    public Long getRemindId() {
        return remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }

    public Long getRemindUserId() {
        return remindUserId;
    }

    public void setRemindUserId(Long remindUserId) {
        this.remindUserId = remindUserId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
