package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Request of the list task categories call.
 */
public class ListTaskCategoriesCommand {

    /**
     * Carries no fields; its string form comes from StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
