package com.taltevo.rest.acl;

/**
 * Result of the get administrator infos by user id request.
 */
public class GetAdministratorInfosByUserIdResponse {
}
