package com.taltevo.rest.asset;

/**
 * Result of the list simple asset bills request.
 */
public class ListSimpleAssetBillsResponse {
}
