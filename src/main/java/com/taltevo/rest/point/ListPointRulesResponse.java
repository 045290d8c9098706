package com.taltevo.rest.point;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list point rules call.
 */
public class ListPointRulesResponse {

    /**
     * toString output is whatever StringHelper.toJsonString gives this object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
