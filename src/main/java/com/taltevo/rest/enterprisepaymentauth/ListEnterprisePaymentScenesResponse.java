package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the list enterprise payment scenes request.
 */
public class ListEnterprisePaymentScenesResponse {
}
