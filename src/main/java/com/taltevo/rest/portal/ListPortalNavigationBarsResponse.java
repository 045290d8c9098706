package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list portal navigation bars call.
 */
public class ListPortalNavigationBarsResponse {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
