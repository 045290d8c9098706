package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the list employee payment limit change logs request.
 */
public class ListEmployeePaymentLimitChangeLogsResponse {
}
