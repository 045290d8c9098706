package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

/**
 * Data of a service module app.
 */
public class ServiceModuleAppDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
