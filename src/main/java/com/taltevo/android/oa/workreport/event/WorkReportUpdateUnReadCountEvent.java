package com.taltevo.android.oa.workreport.event;

/**
 * 请求重新读取收到的工作汇报未读数，不带数据
 */
public class WorkReportUpdateUnReadCountEvent {
}
