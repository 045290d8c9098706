package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

/**
 * Reply of the query default rule admin call.
 */
public class QueryDefaultRuleAdminResponse {

    /**
     * No fields are declared, so toString has nothing of its own to render.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
