package com.taltevo.rest.asset.bill;

/**
 * Result of the batch delete bill request.
 */
public class BatchDeleteBillResponse {
}
