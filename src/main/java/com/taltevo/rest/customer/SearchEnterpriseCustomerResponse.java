package com.taltevo.rest.customer;

/**
 * Result of the search enterprise customer request.
 */
public class SearchEnterpriseCustomerResponse {
}
