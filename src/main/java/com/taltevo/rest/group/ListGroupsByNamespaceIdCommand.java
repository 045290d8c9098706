package com.taltevo.rest.group;

/**
 * Parameters of the list groups by namespace id request.
 */
public class ListGroupsByNamespaceIdCommand {
}
