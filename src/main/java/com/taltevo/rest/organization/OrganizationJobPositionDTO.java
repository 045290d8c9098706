package com.taltevo.rest.organization;

/**
 * Data of a organization job position.
 */
public class OrganizationJobPositionDTO {
}
