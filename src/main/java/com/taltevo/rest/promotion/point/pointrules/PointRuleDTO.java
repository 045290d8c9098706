package com.taltevo.rest.promotion.point.pointrules;

import com.taltevo.util.StringHelper;

/**
 * Data of a point rule.
 */
public class PointRuleDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
