package com.taltevo.android.oa.enterprisenotice.event;

/**
 * 公告已读状态变更事件，不带数据
 */
public class EnterpriseNoticeUpateReadEvent {
}
