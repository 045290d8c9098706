package com.taltevo.rest.acl;

/**
 * Result of the acl privilege info request.
 */
public class AclPrivilegeInfoResponse {
}
