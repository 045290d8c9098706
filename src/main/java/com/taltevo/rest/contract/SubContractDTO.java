package com.taltevo.rest.contract;

/**
 * Data of a sub contract.
 */
public class SubContractDTO {
}
