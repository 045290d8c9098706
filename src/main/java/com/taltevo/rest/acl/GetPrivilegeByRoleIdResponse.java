package com.taltevo.rest.acl;

/**
 * Result of the get privilege by role id request.
 */
public class GetPrivilegeByRoleIdResponse {
}
