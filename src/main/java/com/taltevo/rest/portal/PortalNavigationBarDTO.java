package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

/**
 * Data of a portal navigation bar.
 */
public class PortalNavigationBarDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
