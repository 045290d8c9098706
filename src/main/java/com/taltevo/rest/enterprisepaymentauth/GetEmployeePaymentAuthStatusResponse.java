package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the get employee payment auth status request.
 */
public class GetEmployeePaymentAuthStatusResponse {
}
