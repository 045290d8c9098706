package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Request of the submit task category call.
 */
public class SubmitTaskCategoryCommand {

    /**
     * No fields; toString output is produced by StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
