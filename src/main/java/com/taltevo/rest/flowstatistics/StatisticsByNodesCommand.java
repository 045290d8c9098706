/*
 * Request for node statistics over a start and end date for one flow main id and flow version. It
 * mirrors ExportStatisticsByNodesCommand field for field but drops the @NotNull annotations, so
 * any field may arrive null. Accessors only read or assign, and toString renders JSON.
 */
package com.taltevo.rest.flowstatistics;

import com.taltevo.util.StringHelper;

public class StatisticsByNodesCommand {
    /**
     * No ordering between startDate and endDate is checked here; any two Long values are accepted.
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
