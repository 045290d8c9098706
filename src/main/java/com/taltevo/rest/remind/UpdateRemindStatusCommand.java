/*
 * Carries a remind id, an owner id and a status for an update remind status request.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request of the update remind status call.
 */
public class UpdateRemindStatusCommand {
    public Long remindId;
    public Long ownerId;
    /**
     * The status is a boxed Byte, so it stays null until set and can only hold values from -128 to
     * 127.
     */
    public Byte status;

    public Long getRemindId() {
        return remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
