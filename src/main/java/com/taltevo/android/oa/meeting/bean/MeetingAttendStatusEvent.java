/*
 * Event passed on the EventBus when an invitation moves to another attend status: id is the target
 * status id and dto the moved invitation record, both replaceable through the setters.
 */
package com.taltevo.android.oa.meeting.bean;

import com.taltevo.rest.meeting.MeetingInvitationDTO;

/**
 *  id 为参会状态的 id
 *  dto 为对应的参会记录
 */
public class MeetingAttendStatusEvent {
    public byte      id;
    public MeetingInvitationDTO dto;

    public MeetingAttendStatusEvent(byte id, MeetingInvitationDTO meetingInvitationDTOS) {
        this.id = id;
        this.dto = meetingInvitationDTOS;
    }

    public MeetingInvitationDTO getDto() {
        return dto;
    }

    public byte getId() {
        return id;
    }


    public void setDto(MeetingInvitationDTO dto) {
        this.dto = dto;
    }

    public void setId(byte id) {
        this.id = id;
    }
}
