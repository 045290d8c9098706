package com.taltevo.rest.organization;

/**
 * Data of a user email authentication organization.
 */
public class UserEmailAuthenticationOrganizationDTO {
}
