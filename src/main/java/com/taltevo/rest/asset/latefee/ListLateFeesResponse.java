package com.taltevo.rest.asset.latefee;

/**
 * Result of the list late fees request.
 */
public class ListLateFeesResponse {
}
