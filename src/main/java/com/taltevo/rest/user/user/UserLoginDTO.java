package com.taltevo.rest.user.user;

/**
 * Data of a user's logon.
 */
public class UserLoginDTO {
}
