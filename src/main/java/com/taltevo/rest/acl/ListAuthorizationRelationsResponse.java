package com.taltevo.rest.acl;

/**
 * Result of the list authorization relations request.
 */
public class ListAuthorizationRelationsResponse {
}
