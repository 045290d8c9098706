package com.taltevo.rest.contract;

/**
 * Data of a contract param.
 */
public class ContractParamDTO {
}
