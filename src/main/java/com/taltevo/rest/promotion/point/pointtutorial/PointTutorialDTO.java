package com.taltevo.rest.promotion.point.pointtutorial;

import com.taltevo.util.StringHelper;

/**
 * Data of a point tutorial.
 */
public class PointTutorialDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
