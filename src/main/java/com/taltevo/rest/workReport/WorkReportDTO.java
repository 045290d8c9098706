/*
 * Describes a report for listing: its name, Long id and an icon address as a string. Fields are
 * public and mirrored by getters and setters, with no validation or defaults.
 */
package com.taltevo.rest.workReport;

/**
 * Data of a work report.
 */
public class WorkReportDTO {
    public String reportName;
    public Long reportId;
    public String iconUrl;

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
