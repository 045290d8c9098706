package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 * Reply of the take patrol tasks call.
 */
public class TakePatrolTasksResponse {

    /**
     * Output follows StringHelper.toJsonString, not the default Object.toString form.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
