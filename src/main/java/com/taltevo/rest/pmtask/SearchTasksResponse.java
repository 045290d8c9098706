package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Reply of the search tasks call.
 */
public class SearchTasksResponse {

    /**
     * Holds nothing yet; toString defers to StringHelper.toJsonString like its siblings.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
