/*
 * Holds one date of a room's reservations: the meetingDate, the list of reserved time spans on
 * that date and a bookedUpFlag byte.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Data of a meeting room reservation.
 */
public class MeetingRoomReservationDTO {
    public List<MeetingRoomReservationTimeDTO> reservationTimeDTOS;
    /**
     * bookedUpFlag is stored on its own and is not computed from reservationTimeDTOS. If only one
     * of them is set, the flag and the list can disagree.
     */
    public Byte bookedUpFlag;
    public Long meetingDate;

    public List<MeetingRoomReservationTimeDTO> getReservationTimeDTOS() {
        return reservationTimeDTOS;
    }

    public void setReservationTimeDTOS(List<MeetingRoomReservationTimeDTO> reservationTimeDTOS) {
        this.reservationTimeDTOS = reservationTimeDTOS;
    }

    public Byte getBookedUpFlag() {
        return bookedUpFlag;
    }

    public void setBookedUpFlag(Byte bookedUpFlag) {
        this.bookedUpFlag = bookedUpFlag;
    }

    public Long getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Long meetingDate) {
        this.meetingDate = meetingDate;
    }
}
