package com.taltevo.rest.finance;

/**
 * Result of the list financial advance documnts by fee request.
 */
public class ListFinancialAdvanceDocumntsByFeeResponse {
}
