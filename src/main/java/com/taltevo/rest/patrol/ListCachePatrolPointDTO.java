package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 * Data of a list cache patrol point.
 */
public class ListCachePatrolPointDTO {

    /**
     * Declares no fields, so every instance holds the same, empty state.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
