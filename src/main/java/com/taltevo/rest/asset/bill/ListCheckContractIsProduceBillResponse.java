package com.taltevo.rest.asset.bill;

/**
 * Result of the list check contract is produce bill request.
 */
public class ListCheckContractIsProduceBillResponse {
}
