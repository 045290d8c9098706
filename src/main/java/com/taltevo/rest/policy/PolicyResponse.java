package com.taltevo.rest.policy;

import com.taltevo.util.StringHelper;

/**
 * Reply of the policy call.
 */
public class PolicyResponse {

    /**
     * Holds no fields; its text form is StringHelper.toJsonString of this.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
