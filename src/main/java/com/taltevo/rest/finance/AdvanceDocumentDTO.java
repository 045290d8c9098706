/*
 * Describes one advance document for a customer. It holds the owner scope, three amounts, bank
 * details, time fields kept as Long values, and a list of receipt detail lines. Getters and
 * setters store values exactly as given, and toString renders the object as JSON through
 * StringHelper.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class AdvanceDocumentDTO {
	
	public Long id;
	
	public Integer namespaceId;
	
	public String ownerType;
	
	public Long ownerId;
	
	public String documentNo;
			    
	public String customerName;
			    
	/**
	 * amount, verificationAmount and remindAmount are independent BigDecimal fields. No setter
	 * recomputes one from the others, so nothing here keeps them consistent.
	 */
	public BigDecimal amount;
	
	public BigDecimal verificationAmount;
	
	public BigDecimal remindAmount;
			    
	public String apartment;
	
	/**
	 * The bank name and account number are plain strings with no format check.
	 */
	public String bankName;
	
	public String bankAccountNo;
	
	/**
	 * documentTime, periodStart and periodEnd are Long values rather than date types. This class
	 * fixes no unit for them and does not check that periodStart comes before periodEnd.
	 */
	public Long documentTime;
	
	/**
	 * settleType is a boxed Integer code; this class defines no mapping for its values.
	 */
	public Integer settleType;
	
	public Long periodStart;
	
	public Long periodEnd;
	
	/**
	 * tradeDate holds a list of Long values. The setter keeps the caller's list reference, so
	 * later changes to that list show through this object.
	 */
	public List<Long> tradeDate;
	
	/**
	 * detailDTOList also keeps the caller's list reference, and accepts a null or empty list.
	 */
	public List<FinanceReceiptDocumentDetailDTO> detailDTOList;

	public Long getId() {
		return id;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public BigDecimal getVerificationAmount() {
		return verificationAmount;
	}

	public BigDecimal getRemindAmount() {
		return remindAmount;
	}

	public String getApartment() {
		return apartment;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankAccountNo() {
		return bankAccountNo;
	}

	public Long getDocumentTime() {
		return documentTime;
	}

	public Integer getSettleType() {
		return settleType;
	}

	public Long getPeriodStart() {
		return periodStart;
	}

	public Long getPeriodEnd() {
		return periodEnd;
	}

	public List<Long> getTradeDate() {
		return tradeDate;
	}

	public List<FinanceReceiptDocumentDetailDTO> getDetailDTOList() {
		return detailDTOList;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setVerificationAmount(BigDecimal verificationAmount) {
		this.verificationAmount = verificationAmount;
	}

	public void setRemindAmount(BigDecimal remindAmount) {
		this.remindAmount = remindAmount;
	}

	public void setApartment(String apartment) {
		this.apartment = apartment;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankAccountNo(String bankAccountNo) {
		this.bankAccountNo = bankAccountNo;
	}

	public void setDocumentTime(Long documentTime) {
		this.documentTime = documentTime;
	}

	public void setSettleType(Integer settleType) {
		this.settleType = settleType;
	}

	public void setPeriodStart(Long periodStart) {
		this.periodStart = periodStart;
	}

	public void setPeriodEnd(Long periodEnd) {
		this.periodEnd = periodEnd;
	}

	public void setTradeDate(List<Long> tradeDate) {
		this.tradeDate = tradeDate;
	}

	public void setDetailDTOList(List<FinanceReceiptDocumentDetailDTO> detailDTOList) {
		this.detailDTOList = detailDTOList;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
