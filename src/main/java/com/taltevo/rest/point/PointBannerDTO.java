package com.taltevo.rest.point;

import com.taltevo.util.StringHelper;

/**
 * Data of a point banner.
 */
public class PointBannerDTO {

    /**
     * Declares nothing; toString is delegated to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
