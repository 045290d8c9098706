package com.taltevo.rest.acl.admin;

/**
 * Result of the list roles request.
 */
public class ListRolesResponse {
}
