package com.taltevo.rest.point;

import com.taltevo.util.StringHelper;

/**
 * Data of a point system.
 */
public class PointSystemDTO {

    /**
     * String form comes from StringHelper.toJsonString, not a hand-written method.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
