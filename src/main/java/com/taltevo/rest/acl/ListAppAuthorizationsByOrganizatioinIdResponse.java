package com.taltevo.rest.acl;

/**
 * Result of the list app authorizations by organizatioin id request.
 */
public class ListAppAuthorizationsByOrganizatioinIdResponse {
}
