package com.taltevo.rest.finance;

/**
 * Data of a finance document name.
 */
public class FinanceDocumentNameDTO {
}
