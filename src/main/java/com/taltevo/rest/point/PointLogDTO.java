package com.taltevo.rest.point;

import com.taltevo.util.StringHelper;

/**
 * Data of a point log.
 */
public class PointLogDTO {

    /**
     * toString hands this object to StringHelper.toJsonString; no fields exist.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
