package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the list employee payment logs request.
 */
public class ListEmployeePaymentLogsResponse {
}
