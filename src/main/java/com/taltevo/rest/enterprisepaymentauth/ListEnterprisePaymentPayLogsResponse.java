package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the list enterprise payment pay logs request.
 */
public class ListEnterprisePaymentPayLogsResponse {
}
