package com.taltevo.rest.organization;

/**
 * Reply of the list organization quick notes request.
 */
public class ListOrganizationQuickNotesResponse {
}
