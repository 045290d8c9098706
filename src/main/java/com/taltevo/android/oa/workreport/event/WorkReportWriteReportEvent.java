/*
 * Signals that a report was written, carrying a write flag plus optional report ids and a report
 * type that are set through setters after construction. WorkReportReporterListFragment reloads its
 * list from the first page on every such event and reads none of these fields.
 */
package com.taltevo.android.oa.workreport.event;

public class WorkReportWriteReportEvent {
    private static final String TAG = WorkReportWriteReportEvent.class.getSimpleName();

    private boolean isWrite;

    /**
     * Stays zero unless setReportId is called, because the constructor sets only the write flag.
     */
    private long reportId;
    private long reportValId;
    private byte reportType;

    public WorkReportWriteReportEvent(boolean isWrite) {
        this.isWrite = isWrite;
    }

    public boolean isWrite() {
        return isWrite;
    }

    public void setWrite(boolean write) {
        isWrite = write;
    }

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public long getReportValId() {
        return reportValId;
    }

    public void setReportValId(long reportValId) {
        this.reportValId = reportValId;
    }

    public byte getReportType() {
        return reportType;
    }

    public void setReportType(byte reportType) {
        this.reportType = reportType;
    }
}
