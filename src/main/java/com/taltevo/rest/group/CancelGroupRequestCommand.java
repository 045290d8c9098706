package com.taltevo.rest.group;

/**
 * Parameters of the cancel group request request.
 */
public class CancelGroupRequestCommand {
}
