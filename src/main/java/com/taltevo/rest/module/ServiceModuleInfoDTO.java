package com.taltevo.rest.module;

/**
 * Data of a service module info.
 */
public class ServiceModuleInfoDTO {
}
