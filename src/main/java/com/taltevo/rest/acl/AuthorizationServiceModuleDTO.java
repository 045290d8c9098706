package com.taltevo.rest.acl;

/**
 * Data of a authorization service module.
 */
public class AuthorizationServiceModuleDTO {
}
