/*
 * Carries a smaller, serializable set of invoice request fields: id, amount, type and status
 * codes, time, title name and three String lists. Fields are public and mirrored by pass-through
 * getters and setters with no checks or copies, so every value may be null and list references are
 * shared with whoever set them.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public class PayerInvoiceRequestDTO implements Serializable {

	/**
	 * Fixed serialization version; changing it breaks deserialization of instances written with
	 * the old value.
	 */
	public static final long serialVersionUID = -5945942016433742577L;

	/**
	 * 业务订单号
	 */
	@ItemType(String.class)
	public List<String> businessOrderNumberList;

	/**
	 * 开票时间
	 */
	public Timestamp createTime;
	/**
	 * 费项名称
	 */
	@ItemType(String.class)
	public List<String> feeNameList;
	/**
	 * 主键id
	 */
	public Long id;
	/**
	 * 开票状态(1-待复核 2-复核通过 3-复核驳回 4-创建订单驳回)
	 */
	public Byte invoiceRequestStatus;
	/**
	 * 开票类型：1-普票 4-专票
	 */
	public Byte invoiceType;
	/**
	 * 开票金额
	 */
	public BigDecimal orderAmount;
	/**
	 * 发票抬头
	 */
	public String selectedTitleName;
	/**
	 * 服务产品(即商家名称)
	 */
	@ItemType(String.class)
	public List<String> serviceSupplyNameList;

	/**
	 * Returns the stored list, not a copy.
	 */
	public List<String> getBusinessOrderNumberList() {
		return businessOrderNumberList;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public List<String> getFeeNameList() {
		return feeNameList;
	}

	public Long getId() {
		return id;
	}

	/**
	 * Documents the same codes 1 to 4 as PayerInvoiceDTO.status; nothing here converts between the
	 * two classes.
	 */
	public Byte getInvoiceRequestStatus() {
		return invoiceRequestStatus;
	}

	public Byte getInvoiceType() {
		return invoiceType;
	}

	/**
	 * Compare with compareTo, since BigDecimal.equals also compares scale.
	 */
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public String getSelectedTitleName() {
		return selectedTitleName;
	}

	public List<String> getServiceSupplyNameList() {
		return serviceSupplyNameList;
	}

	/**
	 * Stores the caller's list reference; later changes to that list show up here.
	 */
	public void setBusinessOrderNumberList(List<String> businessOrderNumberList) {
		this.businessOrderNumberList = businessOrderNumberList;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setFeeNameList(List<String> feeNameList) {
		this.feeNameList = feeNameList;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInvoiceRequestStatus(Byte invoiceRequestStatus) {
		this.invoiceRequestStatus = invoiceRequestStatus;
	}

	public void setInvoiceType(Byte invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setSelectedTitleName(String selectedTitleName) {
		this.selectedTitleName = selectedTitleName;
	}

	public void setServiceSupplyNameList(List<String> serviceSupplyNameList) {
		this.serviceSupplyNameList = serviceSupplyNameList;
	}
 

}
