package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the list payment scenes request.
 */
public class ListPaymentScenesResponse {
}
