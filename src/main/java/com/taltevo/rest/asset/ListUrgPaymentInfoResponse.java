package com.taltevo.rest.asset;

/**
 * Result of the list urg payment info request.
 */
public class ListUrgPaymentInfoResponse {
}
