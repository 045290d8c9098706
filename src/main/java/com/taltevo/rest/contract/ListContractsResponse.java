package com.taltevo.rest.contract;

/**
 * Result of the list contracts request.
 */
public class ListContractsResponse {
}
