/*
 * Integer error codes for the finance scope, grouped under section banners; a caller reports a
 * failure as SCOPE together with one of these numbers. Values are unique but are not ordered by
 * where they are declared. The naming block uses 101 to 107, while the export block above it uses
 * 201 and 202. The 3xx run skips 320 between 319 and 321.
 */
package com.taltevo.rest.finance;

public interface FinanceErrorCode {
    /**
     * Constants in an interface are implicitly public, static and final, so SCOPE and every code
     * are compile-time constants copied into the code that uses them, and changing a value means
     * recompiling those callers.
     */
    String SCOPE = "finance";
    
    //===========================系统初始化============================================
    /*当前域不存在系统初始化的记录，需要重新初始化*/
    int ERROR_FINANCE_INIT_RECEIVABLE_DOCUMENT = 1;
    
    //===========================财务基础配置管理===================================================
    /*财务报表导出失败*/
    int ERROR_FAIL_EXPORT = 201;
    
    /*费单状态未出*/
    int ERROR_FEE_STATUS_NOT_OUT = 202;

    //===========================财务科目管理===================================================
    /*要创建的科目名称错误*/
    int ERROR_FINANCE_ACCOUNT_TYPE_NAME_EXIST = 101;
    /**
     * Of the codes 101 to 107, only this one has a matching text in FinanceErrorMessage.
     */
    int ERROR_FINANCE_NAME_NULL_EMPTY = 102;
    int ERROR_TYPE_RELATION_ITEMS = 103;
    int ERROR_TYPE_IS_NULL = 104;

    int ERROR_FINANCE_VOUCHER_TAG_NAME_EXIST = 105;
    int ERROR_FINANCE_VOUCHER_TAG_USEED = 106;
    int ERROR_FINANCE_ACCOUNT_ITEM_NAME_EXIST = 107;
    
    //===========================确认开票信息===================================================
    int ERROR_EMPTY_INVOICED_UUID = 301;
    int ERROR_EMPTY_INVOICED_FLAG = 302;
    int ERROR_EMPTY_INVOICED_DATA = 303;
    int ERROR_INVOICED_FLAG = 304;
    int ERROR_INVOICED_FLAG_WITH_BOOKKEEPING = 305;
    int ERROR_INVOICED_DATE = 306;
    int ERROR_INVOICED_NUMBER = 307;

    //===========================相关内容修改,导致无法确认开票===================================================
    int ERROR_CUSTOMER_NAME_CHANGE = 308;
    int ERROR_DOCUMENT_NAME_CHANGE = 309;
    int ERROR_BUILDING_APARTMENT_CHANGE = 310;
    int ERROR_RECEIVABLE_AMOUNT_WITH_TAX_CHANGE = 311;
    int ERROR_ACCOUNT_PERIOD_CHANGE = 312;

    //===========================科目管理===================================================
    int BASE_CONFIG_NOT_FOUND = 313;
    int ACCOUNT_CODE_LEVEL_OVERFLOW = 314;
    int DUPLICATE_ACCOUNT_CODE = 315;
    int VOUCHER_FORM_NOT_FOUND = 316;
    int ACCOUNT_CODE_UNIT_OVERFLOW = 317;
    int VOUCHER_FORM_DEFAULT = 318;
    int VOUCHER_TAG_IS_NULL = 319;
    //===========================三方凭证===================================================
    int VOUCHER_DETAIL_IS_NULL = 321;
    int UNBALANCE_CREDIT_DEBIT = 322;
    int VOUCHER_IS_NULL = 323;
    
    //===========================会计模块===================================================
    int DOCUMENT_NOT_FOUND = 324;
    int NOT_ALL_DOCUMENT_IS_INVOICED = 325;
    int NOT_THE_SAME_ACCOUNT_SET = 326;
    int ERROR_CREATE_TEMPLATE = 327;
    int INVALID_PARAMETERS = 328;
    int DOCUMENT_IS_BOOKKEEPING = 329;
    int NON_CURRENT_TRADE_DATE = 330;
    //凭证号已存在
    int VOUCHER_TAG_NUMBER_ALREADY_EXIST = 331;
}
