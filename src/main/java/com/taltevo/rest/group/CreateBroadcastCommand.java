package com.taltevo.rest.group;

/**
 * Parameters of the create broadcast request.
 */
public class CreateBroadcastCommand {
}
