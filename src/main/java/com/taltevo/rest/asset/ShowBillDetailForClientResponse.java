package com.taltevo.rest.asset;

/**
 * Result of the show bill detail for client request.
 */
public class ShowBillDetailForClientResponse {
}
