package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Request of the update user company call.
 */
public class UpdateUserCompanyCommand {

    /**
     * Holds no fields; toString delegates entirely to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
