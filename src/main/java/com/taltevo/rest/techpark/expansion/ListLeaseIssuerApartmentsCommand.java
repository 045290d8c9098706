package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the list lease issuer apartments request.
 */
public class ListLeaseIssuerApartmentsCommand {
}
