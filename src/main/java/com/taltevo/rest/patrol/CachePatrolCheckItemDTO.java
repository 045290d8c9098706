package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 * Data of a cache patrol check item.
 */
public class CachePatrolCheckItemDTO {

    /**
     * Declares no fields, so every instance holds the same, empty state.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
