/*
 * Describes one meeting room by its id, name, seat count and bulletin text, with a list of
 * MeetingRoomReservationDTO entries. Each entry holds one date and its reserved spans as
 * MeetingRoomReservationTimeDTO. The room appears on its own in
 * GetMeetingRoomDetailInfoRestResponse and as list items in ListMeetingRoomDetailInfoResponse.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Data of a meeting room detail info.
 */
public class MeetingRoomDetailInfoDTO {
    public List<MeetingRoomReservationDTO> meetingRoomReservationDTOs;
    public String name;
    /**
     * seatCount is a boxed Long, so it is null when not set.
     */
    public Long seatCount;
    public Long id;
    public String bulletin;

    public List<MeetingRoomReservationDTO> getMeetingRoomReservationDTOs() {
        return meetingRoomReservationDTOs;
    }

    public void setMeetingRoomReservationDTOs(List<MeetingRoomReservationDTO> meetingRoomReservationDTOs) {
        this.meetingRoomReservationDTOs = meetingRoomReservationDTOs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(Long seatCount) {
        this.seatCount = seatCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }
}
