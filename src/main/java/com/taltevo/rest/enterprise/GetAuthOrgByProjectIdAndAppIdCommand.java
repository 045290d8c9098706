package com.taltevo.rest.enterprise;

/**
 * Parameters of the get auth org by project id and app id request.
 */
public class GetAuthOrgByProjectIdAndAppIdCommand {
}
