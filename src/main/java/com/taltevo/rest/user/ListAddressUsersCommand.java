package com.taltevo.rest.user;

/**
 * Parameters of the list address users request.
 */
public class ListAddressUsersCommand {
}
