package com.taltevo.rest.servicehotline;

/**
 * Result of the list customer service request.
 */
public class ListCustomerServiceResponse {
}
