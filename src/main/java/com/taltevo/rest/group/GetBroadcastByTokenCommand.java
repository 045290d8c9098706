package com.taltevo.rest.group;

/**
 * Parameters of the get broadcast by token request.
 */
public class GetBroadcastByTokenCommand {
}
