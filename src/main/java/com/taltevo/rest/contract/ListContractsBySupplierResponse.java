package com.taltevo.rest.contract;

/**
 * Result of the list contracts by supplier request.
 */
public class ListContractsBySupplierResponse {
}
