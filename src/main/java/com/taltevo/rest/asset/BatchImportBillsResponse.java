package com.taltevo.rest.asset;

/**
 * Result of the batch import bills request.
 */
public class BatchImportBillsResponse {
}
