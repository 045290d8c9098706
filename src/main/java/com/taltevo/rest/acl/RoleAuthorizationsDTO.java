package com.taltevo.rest.acl;

/**
 * Data of a role authorizations.
 */
public class RoleAuthorizationsDTO {
}
