package com.taltevo.rest.organization;

/**
 * Parameters of the get organization brief by id request.
 */
public class GetOrganizationBriefByIdCommand {
}
