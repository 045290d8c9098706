package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

/**
 * Reply of the get index flag call.
 */
public class GetIndexFlagResponse {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
