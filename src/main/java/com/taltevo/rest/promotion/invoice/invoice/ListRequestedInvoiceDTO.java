/*
 * Serializable set of invoice-request filters that carries each field of ListPayeeInvoicesCommand
 * plus businessOrderType and payeeName. It has no validation annotations, so merchantId and
 * invoiceIssueStatus may be null here. All fields are public and boxed, and each getter and setter
 * reads or writes its field directly, with no conversion or default.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;

public class ListRequestedInvoiceDTO implements Serializable {
	/**
	 * Keep this value fixed; a new value makes previously serialized instances fail to
	 * deserialize.
	 */
	public static final long serialVersionUID = 9203015298936784424L;
	public Long merchantId;
    public Byte invoiceIssueStatus;
    public String userName;
    public String selectedTitleName;
    /**
     * beginTime and endTime are independent Longs, and nothing here orders them or fixes their
     * unit.
     */
    public Long beginTime;
    public Long endTime;
    public String businessOrderNumber;
    public String invoiceNumber;
    //发票类型
    public Byte invoiceType;
    //服务类型
    public String serviceType;
    public String serviceSupplyName;
    public Byte requestType;
    
    //商家类型（物业公司、销售方）
    public String merchantType;
    public Byte trashStatus;
    /**
     * businessOrderType and payeeName are the two filters the command class lacks, so when copying
     * from it they must be set here separately.
     */
    public Byte businessOrderType; 
    public String payeeName;
    /**
     * Paging values stay null unless set; no default page size applies here.
     */
    public Long pageAnchor;
    public Integer pageSize;
    
	public Long getBeginTime() {
		return beginTime;
	}
	public String getBusinessOrderNumber() {
		return businessOrderNumber;
	}
	public Byte getBusinessOrderType() {
		return businessOrderType;
	}
	public Long getEndTime() {
		return endTime;
	}
	public Byte getInvoiceIssueStatus() {
		return invoiceIssueStatus;
	}
	public String getInvoiceNumber() {
		return invoiceNumber;
	}
	public Byte getInvoiceType() {
		return invoiceType;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public String getMerchantType() {
		return merchantType;
	}
	public Long getPageAnchor() {
		return pageAnchor;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public String getPayeeName() {
		return payeeName;
	}
	public Byte getRequestType() {
		return requestType;
	}
	public String getSelectedTitleName() {
		return selectedTitleName;
	}
	public String getServiceSupplyName() {
		return serviceSupplyName;
	}
	public String getServiceType() {
		return serviceType;
	}
	public Byte getTrashStatus() {
		return trashStatus;
	}
	public String getUserName() {
		return userName;
	}
	public void setBeginTime(Long beginTime) {
		this.beginTime = beginTime;
	}
	public void setBusinessOrderNumber(String businessOrderNumber) {
		this.businessOrderNumber = businessOrderNumber;
	}
	public void setBusinessOrderType(Byte businessOrderType) {
		this.businessOrderType = businessOrderType;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	public void setInvoiceIssueStatus(Byte invoiceIssueStatus) {
		this.invoiceIssueStatus = invoiceIssueStatus;
	}
	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}
	public void setInvoiceType(Byte invoiceType) {
		this.invoiceType = invoiceType;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	/**
	 * The parameter is named note, but its value goes into merchantType.
	 */
	public void setMerchantType(String note) {
		this.merchantType = note;
	}
	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}
	public void setRequestType(Byte requestType) {
		this.requestType = requestType;
	}
	public void setSelectedTitleName(String selectedTitleName) {
		this.selectedTitleName = selectedTitleName;
	}
	public void setServiceSupplyName(String serviceSupplyName) {
		this.serviceSupplyName = serviceSupplyName;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public void setTrashStatus(Byte trashStatus) {
		this.trashStatus = trashStatus;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
