package com.taltevo.rest.organization;

/**
 * Parameters of the list communities by organization id request.
 */
public class ListCommunitiesByOrganizationIdCommand {
}
