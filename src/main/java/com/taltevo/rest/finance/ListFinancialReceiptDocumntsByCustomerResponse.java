package com.taltevo.rest.finance;

/**
 * Result of the list financial receipt documnts by customer request.
 */
public class ListFinancialReceiptDocumntsByCustomerResponse {
}
