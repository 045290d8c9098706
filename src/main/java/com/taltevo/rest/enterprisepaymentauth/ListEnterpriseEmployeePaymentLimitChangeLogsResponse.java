package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the list enterprise employee payment limit change logs request.
 */
public class ListEnterpriseEmployeePaymentLimitChangeLogsResponse {
}
