package com.taltevo.rest.meeting;

/**
 * Parameters of the list my unfinished meeting request.
 */
public class ListMyUnfinishedMeetingCommand {
}
