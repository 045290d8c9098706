package com.taltevo.rest.organization;

/**
 * Parameters of the get user email authentication organization request.
 */
public class GetUserEmailAuthenticationOrganizationCommand {
}
