/*
 * Reports a change to one invoice: the affected invoice's id, its business status, and the number
 * and id of a replacement invoice. toString renders it as JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>invoiceId 发票Id</li>
 * <li>newInvoiceNum 新发票号码</li>
 * <li>invoiceBusinessStatus 发票业务状态</li>
 *
 * </ul>
 */
public class InvoiceChangeInfoDTO {

    public Long invoiceId;
    public String newInvoiceNum;
    /**
     * Holds a status byte; InvoiceBusinessStatus.fromCode turns 1, 2 or 3 into a state and returns
     * null for any other value.
     */
    public Byte invoiceBusinessStatus;
    /**
     * Id counterpart of newInvoiceNum; it is not in the class doc and stays null unless set.
     */
    public Long newInvoiceId;

    public Byte getInvoiceBusinessStatus() {
        return invoiceBusinessStatus;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public Long getNewInvoiceId() {
        return newInvoiceId;
    }

    public String getNewInvoiceNum() {
        return newInvoiceNum;
    }

    public void setInvoiceBusinessStatus(Byte invoiceBusinessStatus) {
        this.invoiceBusinessStatus = invoiceBusinessStatus;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setNewInvoiceId(Long newInvoiceId) {
        this.newInvoiceId = newInvoiceId;
    }

    public void setNewInvoiceNum(String newInvoiceNum) {
        this.newInvoiceNum = newInvoiceNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
