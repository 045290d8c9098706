package com.taltevo.rest.acl;

/**
 * Data of a service module.
 */
public class ServiceModuleDTO {
}
