package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the check is lease issuer request.
 */
public class CheckIsLeaseIssuerCommand {
}
