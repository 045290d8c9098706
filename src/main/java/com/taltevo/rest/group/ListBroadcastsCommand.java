package com.taltevo.rest.group;

/**
 * Parameters of the list broadcasts request.
 */
public class ListBroadcastsCommand {
}
