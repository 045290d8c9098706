package com.taltevo.rest.family;

/**
 * Parameters of the list user family by community id request.
 */
public class ListUserFamilyByCommunityIdCommand {
}
