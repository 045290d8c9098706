package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.util.StringHelper;

/**
 * Handle create user info.
 */
public class HandleCreateUserInfo {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
