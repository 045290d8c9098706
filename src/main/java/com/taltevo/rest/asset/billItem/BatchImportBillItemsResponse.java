package com.taltevo.rest.asset.billItem;

/**
 * Result of the batch import bill items request.
 */
public class BatchImportBillItemsResponse {
}
