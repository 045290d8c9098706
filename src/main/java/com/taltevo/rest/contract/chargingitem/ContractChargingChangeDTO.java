package com.taltevo.rest.contract.chargingitem;

/**
 * Data of a contract charging change.
 */
public class ContractChargingChangeDTO {
}
