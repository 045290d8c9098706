package com.taltevo.rest.enterprisepaymentauth;

/**
 * Result of the list enterprise payment auth of employees request.
 */
public class ListEnterprisePaymentAuthOfEmployeesResponse {
}
