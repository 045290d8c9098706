/*
 * Serializable view of an order together with its invoice data: ids, amount, user, time, service
 * and fee names, the chosen enterprise title and Byte-coded invoice type and issue status. Its
 * fields differ in name and type from InvoiceOrder (orderId versus id, BigDecimal versus Long
 * paidAmount), so filling one from the other needs field-by-field mapping.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class InvoiceOrderDTO implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after field changes;
     * changing it breaks existing streams.
     */
    private static final long serialVersionUID = -4171597687301065713L;

    private Long orderId;

    private String businessOrderNumber;

    /**
     * Exact decimal amount. Compare with compareTo, because equals also weighs scale and treats
     * 10.0 and 10.00 as different.
     */
    private BigDecimal paidAmount;

    private String userName;

    private Timestamp createTime;

    private String serviceType;

    private String serviceName;

    private String feeName;

    /**
     * Byte code in the form InvoiceType.fromCode reads; a null or unmatched value comes back as
     * null from that lookup.
     */
    private Byte invoiceType;

    private String  enterpriseTitleName;

    /**
     * Byte code in the form InvoiceIssueStatus.fromCode reads; that lookup maps 0 to 4 and returns
     * null otherwise.
     */
    private Byte invoiceIssueStatus;

    private String serviceSupplyName;

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getEnterpriseTitleName() {
        return enterpriseTitleName;
    }

    public String getFeeName() {
        return feeName;
    }

    public Byte getInvoiceIssueStatus() {
        return invoiceIssueStatus;
    }

    public Byte getInvoiceType() {
        return invoiceType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceSupplyName() {
        return serviceSupplyName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getUserName() {
        return userName;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setEnterpriseTitleName(String enterpriseTitleName) {
        this.enterpriseTitleName = enterpriseTitleName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public void setInvoiceIssueStatus(Byte invoiceIssueStatus) {
        this.invoiceIssueStatus = invoiceIssueStatus;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceSupplyName(String serviceSupplyName) {
        this.serviceSupplyName = serviceSupplyName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
