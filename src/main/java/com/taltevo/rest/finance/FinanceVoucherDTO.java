/*
 * Carries one accounting voucher between callers. It holds header values such as business type,
 * total, times, tag data and Byte flags, plus three child lists: attachments, detail lines and
 * document ids. Each detail line and attachment has its own voucherId, so those children are tied
 * to a voucher only by matching that id against this id. Getters and setters hand the list fields
 * over by reference, so a caller that changes a returned list changes this object's list too.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class FinanceVoucherDTO {


    /**
     * Nullable boxed code. FinanceVoucherFormDTO carries the same field, and this class fixes none
     * of its allowed values.
     */
    public Byte businessType;

    /**
     * BigDecimal keeps the amount exact, with its scale. Nothing here checks it against the
     * debitPrice or creditPrice sums of detailDTOList.
     */
    public BigDecimal totalAmount;


    public Long id;


    /**
     * Both times are plain Long values. This class fixes no unit or time zone for them.
     */
    public Long voucherTime;

    public Long tradeDate;

    /**
     * Tag id, name and number repeat fields of FinanceVoucherTagDTO. Nothing in this class keeps
     * them in step with the tag itself.
     */
    public Long voucherTagId;

    public String voucherTagName;

    public Integer voucherTagNumber;

    /**
     * isAuto, isBalance, debitCreditFlag and isSynchronized are nullable Byte codes, so a reader
     * must handle null as well as each code.
     */
    public Byte isAuto;

    public Byte isBalance;

    public String creatorName;

    public Byte debitCreditFlag;

    public Byte isSynchronized;
    /**
     * May be null rather than empty when a voucher has no attachments, since no field is given a
     * default list.
     */
    public List<FinanceVoucherAttachmentDTO> attachmentDTOList;

    /**
     * Holds only ids, so the documents they name must be looked up separately.
     */
    public List<Long> documentIds;
    /**
     * Lines of this voucher. Each line's voucherId is expected to equal id, but no code here
     * enforces that.
     */
    public List<FinanceVoucherDetailDTO> detailDTOList;

    public List<FinanceVoucherAttachmentDTO> getAttachmentDTOList() {
        return attachmentDTOList;
    }

    public Byte getBusinessType() {
        return businessType;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Byte getDebitCreditFlag() {
        return debitCreditFlag;
    }

    public List<FinanceVoucherDetailDTO> getDetailDTOList() {
        return detailDTOList;
    }

    public List<Long> getDocumentIds() {
        return documentIds;
    }

    public Long getId() {
        return id;
    }

    public Byte getIsAuto() {
        return isAuto;
    }

    public Byte getIsBalance() {
        return isBalance;
    }

    public Byte getIsSynchronized() {
        return isSynchronized;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public Long getTradeDate() {
        return tradeDate;
    }

    public Long getVoucherTagId() {
        return voucherTagId;
    }

    public String getVoucherTagName() {
        return voucherTagName;
    }

    public Integer getVoucherTagNumber() {
        return voucherTagNumber;
    }

    public Long getVoucherTime() {
        return voucherTime;
    }

    public void setAttachmentDTOList(List<FinanceVoucherAttachmentDTO> attachmentDTOList) {
        this.attachmentDTOList = attachmentDTOList;
    }

    public void setBusinessType(Byte businessType) {
        this.businessType = businessType;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setDebitCreditFlag(Byte debitCreditFlag) {
        this.debitCreditFlag = debitCreditFlag;
    }

    public void setDetailDTOList(List<FinanceVoucherDetailDTO> detailDTOList) {
        this.detailDTOList = detailDTOList;
    }

    public void setDocumentIds(List<Long> documentIds) {
        this.documentIds = documentIds;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsAuto(Byte isAuto) {
        this.isAuto = isAuto;
    }

    public void setIsBalance(Byte isBalance) {
        this.isBalance = isBalance;
    }

    public void setIsSynchronized(Byte isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTradeDate(Long tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setVoucherTagId(Long voucherTagId) {
        this.voucherTagId = voucherTagId;
    }

    public void setVoucherTagName(String voucherTagName) {
        this.voucherTagName = voucherTagName;
    }

    public void setVoucherTagNumber(Integer voucherTagNumber) {
        this.voucherTagNumber = voucherTagNumber;
    }

    public void setVoucherTime(Long voucherTime) {
        this.voucherTime = voucherTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
