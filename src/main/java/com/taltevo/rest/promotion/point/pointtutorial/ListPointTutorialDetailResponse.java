package com.taltevo.rest.promotion.point.pointtutorial;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list point tutorial detail call.
 */
public class ListPointTutorialDetailResponse {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
