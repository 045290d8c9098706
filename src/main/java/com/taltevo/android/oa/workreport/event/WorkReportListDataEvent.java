/*
 * Carries one page of submitted report values, a type code and the next page offset.
 * WorkReportReporterListFragment acts on it only when the type is 2, and then replaces its whole
 * list with this one.
 */
package com.taltevo.android.oa.workreport.event;

import com.taltevo.rest.workReport.WorkReportValDTO;

import java.util.List;

public class WorkReportListDataEvent {

    private int type ;
    /**
     * Null means no further page exists, and the reporter list then stops loading more.
     */
    private Integer mPageOffset;

    public WorkReportListDataEvent(List<WorkReportValDTO> list, int type, Integer mPageOffset) {
        this.list = list;
        this.type = type ;
        this.mPageOffset = mPageOffset;
    }

    public Integer getmPageOffset() {
        return mPageOffset;
    }

    public void setmPageOffset(Integer mPageOffset) {
        this.mPageOffset = mPageOffset;
    }

    public List<WorkReportValDTO> getList() {
        return list;
    }

    public void setList(List<WorkReportValDTO> list) {
        this.list = list;
    }

    private List<WorkReportValDTO> list ;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
