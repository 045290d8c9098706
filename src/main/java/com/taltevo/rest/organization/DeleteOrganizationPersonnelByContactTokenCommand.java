package com.taltevo.rest.organization;

/**
 * Parameters of the delete organization personnel by contact token request.
 */
public class DeleteOrganizationPersonnelByContactTokenCommand {
}
