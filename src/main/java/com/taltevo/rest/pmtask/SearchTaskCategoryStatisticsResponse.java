package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Reply of the search task category statistics call.
 */
public class SearchTaskCategoryStatisticsResponse {

    /**
     * toString is delegated to StringHelper.toJsonString; no fields are declared.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
