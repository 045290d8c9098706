package com.taltevo.rest.group;

/**
 * Parameters of the get remain broadcast count request.
 */
public class GetRemainBroadcastCountCommand {
}
