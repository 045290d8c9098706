package com.taltevo.rest.servicehotline;

/**
 * Result of the list user ids from customer service request.
 */
public class ListUserIdsFromCustomerServiceResponse {
}
