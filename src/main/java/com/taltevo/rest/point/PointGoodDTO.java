package com.taltevo.rest.point;

import com.taltevo.util.StringHelper;

/**
 * Data of a point good.
 */
public class PointGoodDTO {

    /**
     * No fields here; StringHelper.toJsonString supplies the toString result.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
