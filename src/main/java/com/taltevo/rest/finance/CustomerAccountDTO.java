package com.taltevo.rest.finance;

/**
 * Data of a customer account.
 */
public class CustomerAccountDTO {
}
