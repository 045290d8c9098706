package com.taltevo.rest.asset.bill;

/**
 * Data of a list bills.
 */
public class ListBillsDTO {
}
