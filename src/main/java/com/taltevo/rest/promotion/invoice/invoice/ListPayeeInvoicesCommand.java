/*
 * Query input for listing a payee's invoices. merchantId and invoiceIssueStatus are required, and
 * every other field is an optional filter or the paging anchor and size. The two @NotNull fields
 * are checked only when a Bean Validation validator runs on the object; otherwise all fields are
 * passive holders. ListRequestedInvoiceDTO carries the same filters, plus businessOrderType and
 * payeeName.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import javax.validation.constraints.NotNull;

public class ListPayeeInvoicesCommand {
	/**
	 * A javax.validation validator reports a null here as a constraint violation; the annotation
	 * alone does not stop the setter from storing null.
	 */
	@NotNull
    public Long merchantId;
	@NotNull
    public Byte invoiceIssueStatus;
    public String userName;
    public String selectedTitleName;
    /**
     * beginTime and endTime are separate Longs, and nothing here checks one against the other, so
     * an end before the begin passes through unchanged.
     */
    public Long beginTime;
    public Long endTime;
    public String businessOrderNumber;
    public String invoiceNumber;
    public String merchantType;//物业公司、销售方等类型
    public Byte invoiceType;//发票类型
    public String serviceType;//服务类型
    public String serviceSupplyName;//服务商名称
    public Byte requestType;
    /**
     * pageAnchor and pageSize have no defaults here, so both arrive null unless the caller sets
     * them.
     */
    public Long pageAnchor;
    public Integer pageSize;
    public Byte trashStatus;//垃圾箱状态
    public Long getBeginTime() {
		return beginTime;
	}
	public String getBusinessOrderNumber() {
		return businessOrderNumber;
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
