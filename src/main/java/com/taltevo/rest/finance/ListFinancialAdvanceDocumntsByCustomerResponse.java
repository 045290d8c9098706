package com.taltevo.rest.finance;

/**
 * Result of the list financial advance documnts by customer request.
 */
public class ListFinancialAdvanceDocumntsByCustomerResponse {
}
