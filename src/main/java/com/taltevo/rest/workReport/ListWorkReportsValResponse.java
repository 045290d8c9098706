/*
 * Returns a page of WorkReportValDTO records under reportVals with an Integer nextPageOffset, the
 * same type as the offset in ListWorkReportsValCommand. The list is stored by reference without
 * copying.
 */
package com.taltevo.rest.workReport;

import java.util.List;

/**
 * Result of the list work reports val request.
 */
public class ListWorkReportsValResponse {
    public Integer nextPageOffset;
    public List<WorkReportValDTO> reportVals;

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public List<WorkReportValDTO> getReportVals() {
        return reportVals;
    }

    public void setReportVals(List<WorkReportValDTO> reportVals) {
        this.reportVals = reportVals;
    }
}
