package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list portal items call.
 */
public class ListPortalItemsResponse {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
