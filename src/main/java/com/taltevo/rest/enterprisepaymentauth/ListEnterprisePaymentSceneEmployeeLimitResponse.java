package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the list enterprise payment scene employee limit request.
 */
public class ListEnterprisePaymentSceneEmployeeLimitResponse {
}
