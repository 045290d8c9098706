package com.taltevo.rest.acl.admin;

/**
 * Parameters of the delete organization admin request.
 */
public class DeleteOrganizationAdminCommand {
}
