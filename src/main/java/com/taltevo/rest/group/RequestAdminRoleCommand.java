package com.taltevo.rest.group;

/**
 * Parameters of the request admin role request.
 */
public class RequestAdminRoleCommand {
}
