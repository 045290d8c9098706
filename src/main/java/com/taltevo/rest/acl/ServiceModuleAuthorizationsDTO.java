package com.taltevo.rest.acl;

/**
 * Data of a service module authorizations.
 */
public class ServiceModuleAuthorizationsDTO {
}
