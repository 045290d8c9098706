package com.taltevo.rest.acl.admin;

/**
 * Result of the list acl role assignments request.
 */
public class ListAclRoleAssignmentsResponse {
}
