package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list personal center settings call.
 */
public class ListPersonalCenterSettingsResponse {

    /**
     * toString relies on StringHelper.toJsonString; this class adds no fields to it.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
