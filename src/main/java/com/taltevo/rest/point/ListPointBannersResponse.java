package com.taltevo.rest.point;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list point banners call.
 */
public class ListPointBannersResponse {

    /**
     * String form comes from StringHelper.toJsonString, not Object's default.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
