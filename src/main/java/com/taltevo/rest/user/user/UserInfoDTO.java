package com.taltevo.rest.user.user;

/**
 * Data of a user's information.
 */
public class UserInfoDTO {
}
