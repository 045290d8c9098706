package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the get enterprise payment scene limit info request.
 */
public class GetEnterprisePaymentSceneLimitInfoResponse {
}
