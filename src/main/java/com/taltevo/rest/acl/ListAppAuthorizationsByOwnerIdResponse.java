package com.taltevo.rest.acl;

/**
 * Result of the list app authorizations by owner id request.
 */
public class ListAppAuthorizationsByOwnerIdResponse {
}
