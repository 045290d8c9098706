package com.taltevo.rest.user;

/**
 * Parameters of the get user register setting request.
 */
public class GetUserRegisterSettingCommand {
}
