package com.taltevo.rest.openapi;

/**
 * Data of a user organization auth by uid.
 */
public class UserOrganizationAuthByUidDTO {
}
