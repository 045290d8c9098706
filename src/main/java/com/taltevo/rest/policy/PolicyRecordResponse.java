package com.taltevo.rest.policy;

import com.taltevo.util.StringHelper;

/**
 * Reply of the policy record call.
 */
public class PolicyRecordResponse {

    /**
     * toString defers to StringHelper.toJsonString; the class holds no data.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
