package com.taltevo.android.oa.workreport.event;

/**
 * 汇报模板变更事件，不带数据
 */
public class WorkReportModelEvent {
}
