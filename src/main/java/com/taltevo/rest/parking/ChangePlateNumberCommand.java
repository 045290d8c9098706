package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the change plate number call.
 */
public class ChangePlateNumberCommand {

    /**
     * This class declares no fields, yet toString still delegates to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
