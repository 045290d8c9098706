package com.taltevo.rest.ui.user;

/**
 * Parameters of the get user related address request.
 */
public class GetUserRelatedAddressCommand {
}
