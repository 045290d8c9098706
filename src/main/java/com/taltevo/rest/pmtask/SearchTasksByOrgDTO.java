package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Data of a search tasks by org.
 */
public class SearchTasksByOrgDTO {

    /**
     * Declares no fields; string form comes from StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
