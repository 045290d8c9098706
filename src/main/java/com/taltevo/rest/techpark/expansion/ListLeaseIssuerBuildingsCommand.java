package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the list lease issuer buildings request.
 */
public class ListLeaseIssuerBuildingsCommand {
}
