/*
 * Carries the new unread count of received work reports; the list fragment posts 0 when the server
 * returns none.
 */
package com.taltevo.android.oa.workreport.event;

/**
 * 收到的工作汇报未读数变更事件
 */
public class WorkReportUnReadCountChangeEvent {
    private int count;

    public WorkReportUnReadCountChangeEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
