package com.taltevo.rest.point;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list point systems call.
 */
public class ListPointSystemsResponse {

    /**
     * Carries no fields; the text form is left to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
