package com.taltevo.rest.meeting;

/**
 * Parameters of the cancel leave request.
 */
public class CancelLeaveCommand {
}
