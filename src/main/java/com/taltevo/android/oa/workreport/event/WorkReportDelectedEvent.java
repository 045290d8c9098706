/*
 * Carries the two ids of a deleted work report, the report id and the report value id, as
 * immutable longs fixed at construction.
 */
package com.taltevo.android.oa.workreport.event;

/**
 * 工作汇报删除事件
 */
public class WorkReportDelectedEvent {
    private long reportId;
    private long reportValId;

    public WorkReportDelectedEvent(long reportId, long reportValId) {
        this.reportId = reportId;
        this.reportValId = reportValId;
    }

    public long getReportId() {
        return reportId;
    }

    public long getReportValId() {
        return reportValId;
    }
}
