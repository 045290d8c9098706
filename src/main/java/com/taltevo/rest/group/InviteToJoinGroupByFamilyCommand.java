package com.taltevo.rest.group;

/**
 * Parameters of the invite to join group by family request.
 */
public class InviteToJoinGroupByFamilyCommand {
}
