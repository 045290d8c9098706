/*
 * Immutable event carrying two ids, both fixed at construction.
 */
package com.taltevo.android.oa.meeting.bean;

/**
 * 会议纪要删除事件：纪要id与所属会议id
 */
public class MinutesDeleteEvent {
    private long id;
    private long meetingId;

    public MinutesDeleteEvent(long id, long meetingId) {
        this.id = id;
        this.meetingId = meetingId;
    }

    public long getId() {
        return id;
    }

    public long getMeetingId() {
        return meetingId;
    }
}
