package com.taltevo.rest.organization;

/**
 * Data of a organization owner.
 */
public class OrganizationOwnerDTO {
}
