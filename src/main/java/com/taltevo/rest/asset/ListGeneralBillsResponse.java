package com.taltevo.rest.asset;

/**
 * Result of the list general bills request.
 */
public class ListGeneralBillsResponse {
}
