/*
 * Holds policy data and prints itself as JSON through StringHelper.
 */
package com.taltevo.rest.policy;

import com.taltevo.util.StringHelper;

/**
 * Data of a policy.
 */
public class PolicyDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
