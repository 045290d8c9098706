package com.taltevo.rest.contract;

/**
 * Data of a enterprise contract.
 */
public class EnterpriseContractDTO {
}
