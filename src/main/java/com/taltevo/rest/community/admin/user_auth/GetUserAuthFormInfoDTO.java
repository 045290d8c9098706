package com.taltevo.rest.community.admin.user_auth;

/**
 * Data of a get user auth form info.
 */
public class GetUserAuthFormInfoDTO {
}
