package com.taltevo.android.group.rest;

/**
 * Parameters of the delete broadcast by token request.
 */
public class DeleteBroadcastByTokenCommand {
}
