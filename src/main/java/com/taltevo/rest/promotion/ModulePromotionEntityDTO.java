package com.taltevo.rest.promotion;

import com.taltevo.util.StringHelper;

/**
 * Data of a module promotion entity.
 */
public class ModulePromotionEntityDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
