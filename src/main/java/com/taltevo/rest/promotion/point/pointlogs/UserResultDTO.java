package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.util.StringHelper;

/**
 * Data of a user result.
 */
public class UserResultDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
