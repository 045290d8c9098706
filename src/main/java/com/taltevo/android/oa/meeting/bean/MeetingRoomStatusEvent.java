/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.taltevo.android.oa.meeting.bean;

public class MeetingRoomStatusEvent {
}
