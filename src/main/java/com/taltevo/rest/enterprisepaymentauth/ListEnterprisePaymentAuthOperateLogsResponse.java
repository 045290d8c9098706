package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the list enterprise payment auth operate logs request.
 */
public class ListEnterprisePaymentAuthOperateLogsResponse {
}
