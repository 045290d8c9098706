package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the get employee payment auth detail request.
 */
public class GetEmployeePaymentAuthDetailResponse {
}
