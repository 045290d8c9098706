/*
 * Request to export node statistics for a start and end date, a flow main id and a flow version.
 * All four fields carry @NotNull, so Bean Validation rejects the command when any is missing, but
 * only where a validator is actually applied to it. Accessors just read or assign, and toString
 * renders JSON through StringHelper.
 */
package com.taltevo.rest.flowstatistics;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ExportStatisticsByNodesCommand {
    @NotNull
    public Long startDate;

    @NotNull
    public Long endDate;

    @NotNull
    public Long flowMainId;

    @NotNull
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
