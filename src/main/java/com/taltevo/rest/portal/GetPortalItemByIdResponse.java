package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

/**
 * Reply of the get portal item by id call.
 */
public class GetPortalItemByIdResponse {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
