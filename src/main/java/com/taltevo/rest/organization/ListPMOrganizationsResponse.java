package com.taltevo.rest.organization;

/**
 * Reply of the list pmorganizations request.
 */
public class ListPMOrganizationsResponse {
}
