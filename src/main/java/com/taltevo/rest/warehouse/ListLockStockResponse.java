package com.taltevo.rest.warehouse;

/**
 * Result of the list lock stock request.
 */
public class ListLockStockResponse {
}
