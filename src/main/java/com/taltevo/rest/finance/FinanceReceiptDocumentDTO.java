/*
 * Carries one receipt document and its detail lines between layers. Header fields describe the
 * payment and the payer, while Byte flags and a voucher id record its accounting state.
 * detailDTOList holds FinanceReceiptDocumentDetailDTO rows that repeat the owner, bank and
 * account-set fields at line level. Nothing here checks that the header amount equals the sum of
 * the lines, or that header and line values agree. toString renders the whole tree as JSON, detail
 * lines included.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class FinanceReceiptDocumentDTO {
    
    public Long id;
    
    /**
     * namespaceId, ownerType and ownerId together scope the document to one owner, the same three
     * fields used by the other DTOs in this package.
     */
    public Integer namespaceId;
    
    public String ownerType;
    
    public Long ownerId;
    
    public String documentNo;
    
    /**
     * Times are plain Long values whose unit this class does not fix; null means the time was not
     * set.
     */
    public Long receiptTime;
    
    public Integer settleType;
    
    public String bankName;
    
    public String bankAccountNo;
    
    /**
     * BigDecimal keeps currency exact, so compare amounts with compareTo rather than equals,
     * because equals also compares scale: 1.0 and 1.00 are not equal.
     */
    public BigDecimal amount;
    
    public String apartment;
    
    public String apartmentName;
    
    public String customerName;
    
    public Long customerId;
    
    public Byte status;
    
    public String accountSet;
    
    public Long createTime;
    //是否记账
    public Byte isBookkeeping;

	//凭证Id 及是否预收租金
    public Long voucherId;
    /**
     * isAdvance and advanceFlag are separate Byte fields with no link in this class, so setting
     * one leaves the other unchanged.
     */
    public Byte isAdvance;
    public Byte advanceFlag;
    //交易时间
    public Long tradeDate;
    
    /**
     * The getter and setter pass this list reference through without copying or wrapping it, so a
     * change made through either is seen by every holder of the list.
     */
    public List<FinanceReceiptDocumentDetailDTO> detailDTOList;
    
    

    public FinanceReceiptDocumentDTO() {

    }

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

    public Long getReceiptTime() {
        return receiptTime;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getApartment() {
        return apartment;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Byte getStatus() {
        return status;
    }

    public List<FinanceReceiptDocumentDetailDTO> getDetailDTOList() {
        return detailDTOList;
    }
    
    public String getAccountSet() {
        return accountSet;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Byte getIsBookkeeping() {
        return isBookkeeping;
    }
    
    public Long getVoucherId() {
		return voucherId;
	}

	public Byte getAdvanceFlag() {
		return advanceFlag;
	}

	public Byte getIsAdvance() {
		return isAdvance;
	}

	public Long getTradeDate() {
		return tradeDate;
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

    public void setReceiptTime(Long receiptTime) {
        this.receiptTime = receiptTime;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setDetailDTOList(List<FinanceReceiptDocumentDetailDTO> detailDTOList) {
        this.detailDTOList = detailDTOList;
    }
    
    public void setAccountSet(String accountSet) {
        this.accountSet = accountSet;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setIsBookkeeping(Byte isBookkeeping) {
        this.isBookkeeping = isBookkeeping;
    }
    
    public void setVoucherId(Long voucherId) {
		this.voucherId = voucherId;
	}

	public void setAdvanceFlag(Byte advanceFlag) {
		this.advanceFlag = advanceFlag;
	}

	public void setIsAdvance(Byte isAdvance) {
		this.isAdvance = isAdvance;
	}

	public void setTradeDate(Long tradeDate) {
		this.tradeDate = tradeDate;
	}

	public String toString() {
        return StringHelper.toJsonString(this);
    }
}
