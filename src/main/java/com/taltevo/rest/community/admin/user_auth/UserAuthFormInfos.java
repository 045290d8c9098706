package com.taltevo.rest.community.admin.user_auth;

/**
 * User auth form infos.
 */
public class UserAuthFormInfos {
}
