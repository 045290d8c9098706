package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the get enterprise payment auth info request.
 */
public class GetEnterprisePaymentAuthInfoResponse {
}
