package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

/**
 * Data of a finance receivable report.
 */
public class FinanceReceivableReportDTO {

    /**
     * No fields are declared, so toString has nothing of its own to render.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
