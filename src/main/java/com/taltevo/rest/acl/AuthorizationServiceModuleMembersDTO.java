package com.taltevo.rest.acl;

/**
 * Data of a authorization service module members.
 */
public class AuthorizationServiceModuleMembersDTO {
}
