package com.taltevo.rest.finance;

/**
 * Data of a finance docking system version.
 */
public class FinanceDockingSystemVersionDTO {
}
