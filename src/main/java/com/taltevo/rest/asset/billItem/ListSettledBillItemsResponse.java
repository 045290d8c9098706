package com.taltevo.rest.asset.billItem;

/**
 * Result of the list settled bill items request.
 */
public class ListSettledBillItemsResponse {
}
