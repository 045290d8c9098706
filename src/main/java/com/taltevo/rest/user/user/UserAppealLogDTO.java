package com.taltevo.rest.user.user;

/**
 * Data of a user's identifier appeal.
 */
public class UserAppealLogDTO {
}
