package com.taltevo.rest.finance;

/**
 * Account code unit.
 */
public class AccountCodeUnit {
}
