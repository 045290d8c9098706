package com.taltevo.rest.acl;

/**
 * Service module privilege category.
 */
public class ServiceModulePrivilegeCategory {
}
