package com.taltevo.rest.acl;

/**
 * Data of a service module entry.
 */
public class ServiceModuleEntryDTO {
}
