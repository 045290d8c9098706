package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Reply of the create personal center settings call.
 */
public class CreatePersonalCenterSettingsResponse {

    /**
     * Declares nothing to serialize; toString still routes through StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
