package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 * Data of a cache patrol line.
 */
public class CachePatrolLineDTO {

    /**
     * Declares no fields, so every instance holds the same, empty state.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
