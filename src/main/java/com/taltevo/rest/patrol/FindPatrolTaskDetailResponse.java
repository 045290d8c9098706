package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 * Reply of the find patrol task detail call.
 */
public class FindPatrolTaskDetailResponse {

    /**
     * Declares no fields, so every instance holds the same, empty state.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
