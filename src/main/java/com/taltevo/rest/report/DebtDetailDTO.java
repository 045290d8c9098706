package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

/**
 * Data of a debt detail.
 */
public class DebtDetailDTO {

    /**
     * No fields are declared, so toString has nothing of its own to render.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
