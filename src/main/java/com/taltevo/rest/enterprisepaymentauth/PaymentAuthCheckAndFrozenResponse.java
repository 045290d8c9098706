package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the payment auth check and frozen request.
 */
public class PaymentAuthCheckAndFrozenResponse {
}
