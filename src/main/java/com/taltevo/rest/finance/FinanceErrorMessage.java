/*
 * Fixed English texts paired by name with codes in FinanceErrorCode: the invoice-confirmation
 * checks, codes 301 to 312, and the empty-name check, code 102.
 */
package com.taltevo.rest.finance;

public interface FinanceErrorMessage {
    
    //===========================确认开票信息===================================================
    String ERROR_EMPTY_INVOICED_ID_MESSAGE = "id is null";
    String ERROR_EMPTY_INVOICED_FLAG_MESSAGE = "invoice flag is null";
    String ERROR_EMPTY_INVOICED_DATA_MESSAGE = "data is null";
    String ERROR_INVOICED_FLAG_MESSAGE = "invoice flag is error ";
    String ERROR_INVOICED_FLAG_WITH_BOOKKEEPING_MESSAGE = "invoice flag is error with bookkeeping";
    String ERROR_INVOICED_DATE_MESSAGE = "invoice date is error";
    String ERROR_INVOICED_NUMBER_MESSAGE = "invoice number is error";

    //===========================相关内容修改,导致无法确认开票===============================
    String ERROR_CUSTOMER_NAME_CHANGE_MESSAGE = "customer name change";
    String ERROR_DOCUMENT_NAME_CHANGE_MESSAGE = "document name change";
    String ERROR_BUILDING_APARTMENT_CHANGE_MESSAGE = "building apartment change";
    String ERROR_RECEIVABLE_AMOUNT_WITH_TAX_CHANGE_MESSAGE = "receivable amount with tax change";
    String ERROR_ACCOUNT_PERIOD_CHANGE_MESSAGE = "account period change";
    
    //===========================财务科目管理===================================================
    String ERROR_FINANCE_NAME_NULL_EMPTY_MESSAGE = "name can not be null or empty";
}
