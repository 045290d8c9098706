package com.taltevo.rest.finance;

/**
 * Result of the list financial receipt documnts by fee request.
 */
public class ListFinancialReceiptDocumntsByFeeResponse {
}
