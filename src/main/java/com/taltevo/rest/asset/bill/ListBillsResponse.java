package com.taltevo.rest.asset.bill;

/**
 * Result of the list bills request.
 */
public class ListBillsResponse {
}
