package com.taltevo.rest.customer;

/**
 * Data of a enterprise customer.
 */
public class EnterpriseCustomerDTO {
}
