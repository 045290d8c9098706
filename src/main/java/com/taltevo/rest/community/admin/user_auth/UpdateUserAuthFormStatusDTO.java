package com.taltevo.rest.community.admin.user_auth;

/**
 * Data of a update user auth form status.
 */
public class UpdateUserAuthFormStatusDTO {
}
