package com.taltevo.rest.visitorsys;

/**
 * Data of a base organization member.
 */
public class BaseOrganizationMemberDTO {
}
