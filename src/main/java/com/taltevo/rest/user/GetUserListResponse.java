package com.taltevo.rest.user;

/**
 * Result of the get user list request.
 */
public class GetUserListResponse {
}
