/*
 * Serializable bean describing an order that can be invoiced: its number, payer, type, paid
 * amount, creation time and service and fee names. Nothing is checked or derived here, so values,
 * nulls included, arrive exactly as the caller sets them.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;
import java.sql.Timestamp;

public class InvoiceOrder implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized orders readable after field changes;
     * changing it breaks existing streams.
     */
    private static final long serialVersionUID = 7117972929206299732L;

    private Long id;

    private String businessOrderNumber;

    private String businessPayerId;

    private String businessPayerName;

    private Timestamp createTime;

    private String name;

    private String businessOrderType;

    /**
     * A Long holds no fraction, whereas InvoiceOrderDTO keeps paidAmount as BigDecimal. Copying
     * between the two needs an explicit conversion such as BigDecimal.valueOf, and a null Long
     * must be handled before unboxing.
     */
    private Long paidAmount;

    private String serveApplyName;

    private String vatFeeName;

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public String getBusinessOrderType() {
        return businessOrderType;
    }

    public String getBusinessPayerId() {
        return businessPayerId;
    }

    public String getBusinessPayerName() {
        return businessPayerName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getPaidAmount() {
        return paidAmount;
    }

    public String getServeApplyName() {
        return serveApplyName;
    }

    public String getVatFeeName() {
        return vatFeeName;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public void setBusinessOrderType(String businessOrderType) {
        this.businessOrderType = businessOrderType;
    }

    public void setBusinessPayerId(String businessPayerId) {
        this.businessPayerId = businessPayerId;
    }

    public void setBusinessPayerName(String businessPayerName) {
        this.businessPayerName = businessPayerName;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaidAmount(Long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setServeApplyName(String serveApplyName) {
        this.serveApplyName = serveApplyName;
    }

    public void setVatFeeName(String vatFeeName) {
        this.vatFeeName = vatFeeName;
    }
}
