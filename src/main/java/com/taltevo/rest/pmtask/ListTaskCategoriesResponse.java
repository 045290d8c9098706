package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list task categories call.
 */
public class ListTaskCategoriesResponse {

    /**
     * Declares no fields; toString is whatever StringHelper.toJsonString returns for it.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
