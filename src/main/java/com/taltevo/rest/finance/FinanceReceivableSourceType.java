/*
 * Names where receivable data comes from; only the asset source is defined.
 */
package com.taltevo.rest.finance;

public interface FinanceReceivableSourceType {
    //园区物业的应收数据
    public static final String ASSET = "asset";
}
