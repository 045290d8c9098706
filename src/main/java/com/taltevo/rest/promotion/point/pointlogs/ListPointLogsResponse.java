package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list point logs call.
 */
public class ListPointLogsResponse {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
