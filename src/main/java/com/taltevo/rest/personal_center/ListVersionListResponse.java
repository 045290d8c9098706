package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list version list call.
 */
public class ListVersionListResponse {

    /**
     * String form comes from StringHelper.toJsonString, not a hand-written field list.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
