/*
 * Holds the owner id of the list remind categories request as a boxed Long that stays null until
 * set. toString renders it as JSON.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request of the list remind categories call.
 */
public class ListRemindCategoriesCommand {
    public Long ownerId;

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
