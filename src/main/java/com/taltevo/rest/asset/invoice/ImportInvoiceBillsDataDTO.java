/*
 * Holds one row of invoice data for an Excel import result, every value kept as a String: bill id,
 * charging item, billing period, customer, apartments, the several amounts, invoice status, type,
 * time and number. Because amounts and times are text, the class stores them exactly as set and
 * does no parsing or arithmetic; callers must convert them before comparing or summing. Accessors
 * pass values through unchanged.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

/**
 * 导入发票信息的excel文件返回类
 */
public class ImportInvoiceBillsDataDTO {

    /**
     * 账单id
     */
    public String billId;

    /**
     * 收费项目
     */
    public String billGroupName;

    /**
     * 计费周期
     */
    public String dateStr;

    /**
     * 客户
     */
    public String targetName;

    /**
     * 门牌
     */
    public String apartments;

    /**
     * 本期应收
     */
    public String amountOwed;

    /**
     * 应收总额
     */
    public String amountTotalReceivable;

    /**
     * 未开票金额
     */
    public String amountToBeInvoiced;

    /**
     * 已开具金额
     */
    public String amountReceived;

    /**
     * 发票开具状态
     */
    public String invoiceReceivedFlag;

    /**
     * 开票类型
     */
    public String invoiceType;

    /**
     * 开票时间
     */
    public String invoiceCreateTime;

    /**
     * 发票号码
     */
    public String invoiceNum;

    /**
     * Amount as text; to compute with it, parse it first, e.g. new BigDecimal("12.50"), which
     * throws NumberFormatException on text that is not a number.
     */
    public String getAmountOwed() {
        return amountOwed;
    }

    public String getAmountReceived() {
        return amountReceived;
    }

    /**
     * Amount not yet invoiced, as text; the class does not derive it from the total and the amount
     * already invoiced.
     */
    public String getAmountToBeInvoiced() {
        return amountToBeInvoiced;
    }

    public String getAmountTotalReceivable() {
        return amountTotalReceivable;
    }

    public String getApartments() {
        return apartments;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    /**
     * Bill id kept as text, so converting to a Long needs Long.parseLong, which throws on
     * surrounding spaces or non-digit characters.
     */
    public String getBillId() {
        return billId;
    }

    public String getDateStr() {
        return dateStr;
    }

    /**
     * Invoice time as free text; no date format is enforced here.
     */
    public String getInvoiceCreateTime() {
        return invoiceCreateTime;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    /**
     * Held as a String rather than a numeric code.
     */
    public String getInvoiceReceivedFlag() {
        return invoiceReceivedFlag;
    }

    /**
     * Also a String, unlike the Byte invoiceType in the command classes.
     */
    public String getInvoiceType() {
        return invoiceType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setAmountOwed(String amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setAmountReceived(String amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setAmountToBeInvoiced(String amountToBeInvoiced) {
        this.amountToBeInvoiced = amountToBeInvoiced;
    }

    public void setAmountTotalReceivable(String amountTotalReceivable) {
        this.amountTotalReceivable = amountTotalReceivable;
    }

    public void setApartments(String apartments) {
        this.apartments = apartments;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setInvoiceCreateTime(String invoiceCreateTime) {
        this.invoiceCreateTime = invoiceCreateTime;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public void setInvoiceReceivedFlag(String invoiceReceivedFlag) {
        this.invoiceReceivedFlag = invoiceReceivedFlag;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    @Override
    public String toString() {
        // Text form comes from StringHelper.toJsonString.
        return  StringHelper.toJsonString(this);
    }

}
