package com.taltevo.rest.organization;

/**
 * Parameters of the apply for enterprise contact new request.
 */
public class ApplyForEnterpriseContactNewCommand {
}
