package com.taltevo.rest.module;

/**
 * Reply of the list service module apps administrator request.
 */
public class ListServiceModuleAppsAdministratorResponse {
}
