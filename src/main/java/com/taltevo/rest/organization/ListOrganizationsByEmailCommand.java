package com.taltevo.rest.organization;

/**
 * Parameters of the list organizations by email request.
 */
public class ListOrganizationsByEmailCommand {
}
