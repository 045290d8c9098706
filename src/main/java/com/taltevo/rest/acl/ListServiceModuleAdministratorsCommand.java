package com.taltevo.rest.acl;

/**
 * Parameters of the list service module administrators request.
 */
public class ListServiceModuleAdministratorsCommand {
}
