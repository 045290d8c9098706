package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Request of the update show company call.
 */
public class UpdateShowCompanyCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
