/*
 * Event that passes the unread-notice data on as a raw JSON string, without parsing it.
 */
package com.taltevo.android.events.oa;

/**
 * 企业公告未读数变化，json 为未读信息。
 */
public class UnReadEnterpriseNoticeUpdateEvent {
    public String json;

    public UnReadEnterpriseNoticeUpdateEvent(String json) {
        this.json = json;
    }
}
