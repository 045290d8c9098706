/*
 * Holds the text and totals shown on an invoice application workflow card: charging item names,
 * billing period, total receivable and total owed. Values are stored as given; the class does not
 * compute the totals or check that the owed amount stays within the receivable one.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * 显示在开票申请工作流卡片的信息
 *     <ul>
 *         <li>chargingItemNameInfo: 收费项目</li>
 *         <li>dateStrInfo: 计费周期</li>
 *         <li>totalAmountReceivable: 应收总额</li>
 *         <li>totalAmountOwed: 欠费总额</li>
 *     </ul>
 */
public class InvoiceApplyFlowCaseDisplayInfo {


    /**
     * 收费项目
     */
    public String chargingItemNameInfo;

    /**
     * 计费周期
     */
    public String dateStrInfo;

    /**
     * 应收总额
     */
    public BigDecimal totalAmountReceivable;

    /**
     * 欠费总额
     */
    public BigDecimal totalAmountOwed;

    /**
     * Stored and returned as one string, with no formatting here.
     */
    public String getChargingItemNameInfo() {
        return chargingItemNameInfo;
    }

    public String getDateStrInfo() {
        return dateStrInfo;
    }

    /**
     * BigDecimal, so compare with compareTo; equals treats 5.0 and 5.00 as different because scale
     * counts.
     */
    public BigDecimal getTotalAmountOwed() {
        return totalAmountOwed;
    }

    public BigDecimal getTotalAmountReceivable() {
        return totalAmountReceivable;
    }

    public void setChargingItemNameInfo(String chargingItemNameInfo) {
        this.chargingItemNameInfo = chargingItemNameInfo;
    }

    public void setDateStrInfo(String dateStrInfo) {
        this.dateStrInfo = dateStrInfo;
    }

    public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
        this.totalAmountOwed = totalAmountOwed;
    }

    public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
        this.totalAmountReceivable = totalAmountReceivable;
    }

    @Override
    public String toString() {
        return  StringHelper.toJsonString(this);
    }
}
