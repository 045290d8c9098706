package com.taltevo.rest.promotion.point.pointpool;

import com.taltevo.util.StringHelper;

/**
 * Data of a point pool application mapping.
 */
public class PointPoolApplicationMappingDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
