package com.taltevo.rest.asset;

/**
 * Result of the batch create invoices request.
 */
public class BatchCreateInvoicesResponse {
}
