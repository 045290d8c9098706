/*
 * Returns one page of WorkReportDTO entries with a Long nextPageAnchor. The setter keeps the
 * caller's list object itself, so later changes to that list show in this response.
 */
package com.taltevo.rest.workReport;

import java.util.List;

/**
 * Result of the list work reports request.
 */
public class ListWorkReportsResponse {
    public Long nextPageAnchor;
    public List<WorkReportDTO> reports;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<WorkReportDTO> getReports() {
        return reports;
    }

    public void setReports(List<WorkReportDTO> reports) {
        this.reports = reports;
    }
}
