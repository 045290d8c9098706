package com.taltevo.rest.activity;

/**
 * Parameters of the list activities by namespace id and tag request.
 */
public class ListActivitiesByNamespaceIdAndTagCommand {
}
