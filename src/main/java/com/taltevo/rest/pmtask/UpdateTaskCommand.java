package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Request of the update task call.
 */
public class UpdateTaskCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
