package com.taltevo.rest.contract;

/**
 * Data of a contract event.
 */
public class ContractEventDTO {
}
