package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

/**
 * Data of a business receivable report.
 */
public class BusinessReceivableReportDTO {

    /**
     * No fields are declared, so toString has nothing of its own to render.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
