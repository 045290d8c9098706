package com.taltevo.rest.asset;

/**
 * Data of a show create bill.
 */
public class ShowCreateBillDTO {
}
