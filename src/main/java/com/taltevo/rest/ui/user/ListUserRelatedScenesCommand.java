package com.taltevo.rest.ui.user;

/**
 * Parameters of the list user related scenes request.
 */
public class ListUserRelatedScenesCommand {
}
