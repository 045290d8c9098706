/*
 * Names the remind to delete by remindId, rather than by id as the category command does, together
 * with an owner id. Both are boxed Longs, and toString renders them through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request of the delete remind call.
 */
public class DeleteRemindCommand {
    public Long remindId;
    public Long ownerId;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
