package com.taltevo.rest.module;

/**
 * Service module info.
 */
public class ServiceModuleInfo {
}
