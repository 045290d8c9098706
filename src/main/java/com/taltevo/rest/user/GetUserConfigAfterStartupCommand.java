package com.taltevo.rest.user;

/**
 * Parameters of the get user config after startup request.
 */
public class GetUserConfigAfterStartupCommand {
}
