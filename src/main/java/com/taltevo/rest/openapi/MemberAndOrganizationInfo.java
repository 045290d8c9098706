package com.taltevo.rest.openapi;

/**
 * Member and organization info.
 */
public class MemberAndOrganizationInfo {
}
