/*
 * Request for lane statistics over a start and end date for one flow main id and flow version. It
 * has the same four fields as ExportStatisticsByNodesCommand but no @NotNull annotations, so
 * nothing here rejects a missing value. Accessors only read or assign, and toString renders JSON.
 */
package com.taltevo.rest.flowstatistics;

import com.taltevo.util.StringHelper;

public class StatisticsByLanesCommand {
    /**
     * No check in this class ensures startDate is not after endDate; callers receive whatever
     * values were set.
     */
    public Long startDate;
    public Long endDate;
    public Long flowMainId;
    public Integer flowVersion;

    public Long getEndDate() {
        return endDate;
    }

    public Long getFlowMainId() {
        return flowMainId;
    }

    public Integer getFlowVersion() {
        return flowVersion;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId;
    }

    public void setFlowVersion(Integer flowVersion) {
        this.flowVersion = flowVersion;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
