package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Request of the list repair orgs call.
 */
public class ListRepairOrgsCommand {

    /**
     * toString goes through StringHelper.toJsonString; the class declares no fields.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
