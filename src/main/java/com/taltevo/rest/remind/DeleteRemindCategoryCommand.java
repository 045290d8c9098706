/*
 * Names the remind category to delete by id, together with an owner id. Both are boxed Longs that
 * stay null until set, and toString renders them as JSON via StringHelper.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request of the delete remind category call.
 */
public class DeleteRemindCategoryCommand {
    public Long id;
    public Long ownerId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
