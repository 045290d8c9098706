package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the get enterprise employee payment limit detail request.
 */
public class GetEnterpriseEmployeePaymentLimitDetailResponse {
}
