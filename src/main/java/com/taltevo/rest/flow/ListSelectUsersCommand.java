package com.taltevo.rest.flow;

/**
 * Parameters of the list select users request.
 */
public class ListSelectUsersCommand {
}
