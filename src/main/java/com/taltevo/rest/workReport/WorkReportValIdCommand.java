/*
 * Identifies one work report entry by report id and entry id, with an extra Byte flag; all three
 * are nullable and unchecked here, so an omitted flag arrives as null rather than zero.
 */
package com.taltevo.rest.workReport;

/**
 * Parameters of the work report val id request.
 */
public class WorkReportValIdCommand {
    public Long reportId;
    public Long reportValId;
    public Byte originFieldFlag;

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getReportValId() {
        return reportValId;
    }

    public void setReportValId(Long reportValId) {
        this.reportValId = reportValId;
    }

    public Byte getOriginFieldFlag() {
        return originFieldFlag;
    }

    public void setOriginFieldFlag(Byte originFieldFlag) {
        this.originFieldFlag = originFieldFlag;
    }
}
