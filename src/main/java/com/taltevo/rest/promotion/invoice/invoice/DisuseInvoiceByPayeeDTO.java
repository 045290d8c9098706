/*
 * Serializable carrier for a payee's request to void an invoice. It holds the application id, the
 * invoice type and status bytes, the vendor, the message sent for invoicing and a JSON string of
 * extension data.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Any field change
 * alters that value and stops older serialized data from deserializing.
 */
public class DisuseInvoiceByPayeeDTO implements Serializable {


    /**
     * <ul>
     *     <li>扩展信息 json</li>
     * </ul>
     */
    public String extensionInfo ;
    /**
     * <ul>
     *     <li>申请id</li>
     * </ul>
     */
    public Long id ;
    /**
     * <ul>
     *     <li>发票类型</li>
     * </ul>
     */
    public Byte invoiceType ;
    /**
     * <ul>
     *     <li>开票请求消息</li>
     * </ul>
     */
    public String requestMessage ;
    /**
     * <ul>
     *     <li>开票状态</li>
     * </ul>
     */
    public Byte status ;
    /**
     * <ul>
     *     <li>供应商类型</li>
     * </ul>
     */
    public String vendor ;

    /**
     * Extension info is JSON text held as a String, and parsing it is left to the reader.
     */
    public String getExtensionInfo() {
        return extensionInfo;
    }

    public Long getId() {
        return id;
    }

    public Byte getInvoiceType() {
        return invoiceType;
    }

    public String getRequestMessage() {
        return requestMessage;
    }

    public Byte getStatus() {
        return status;
    }

    public String getVendor() {
        return vendor;
    }

    public void setExtensionInfo(String extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setRequestMessage(String requestMessage) {
        this.requestMessage = requestMessage;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
