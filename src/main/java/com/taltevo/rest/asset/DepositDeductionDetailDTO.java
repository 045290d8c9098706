package com.taltevo.rest.asset;

/**
 * Data of a deposit deduction detail.
 */
public class DepositDeductionDetailDTO {
}
