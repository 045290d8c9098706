package com.taltevo.rest.organization.pm;

/**
 * Parameters of the get request info request.
 */
public class GetRequestInfoCommand {
}
