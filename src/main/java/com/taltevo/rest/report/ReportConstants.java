/*
 * Chinese base file names for the report exports, plus the Excel .xlsx suffix; interface fields
 * are implicitly public static final.
 */
package com.taltevo.rest.report;

public interface ReportConstants {
    String FILE_NAME_DEBT_DETAIL_EXPORT = "欠费明细表";
    String FILE_NAME_RECEIPT_DETAIL_EXPORT = "收款明细表";
    String FILE_NAME_DEPOSIT_DETAIL_EXPORT = "押金类费用明细表";
    String FILE_NAME_RENT_DETAIL_EXPORT = "租赁明细表";
    String FILE_NAME_FINANCE_RECEIVABLE_EXPORT = "应收明细表(财务)";
    String FILE_NAME_BUSINESS_RECEIVABLE_EXPORT = "应收明细表(业务)";

    String SUFFIX_EXCEL = ".xlsx";
}
