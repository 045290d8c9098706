/*
 * Carries the data for creating a general bill item: source, target and consuming user, owner and
 * namespace, a date range as strings, amounts with rounding settings, a list of goods, and order,
 * invoice and settlement markers. There is no constructor of its own, so Java supplies a
 * no-argument one and every field starts as null. Each public field has a getter and setter that
 * only read or assign. Unlike its sibling commands it defines no toString, so Object.toString
 * applies.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.promotion.order.GoodDTO;

import java.math.BigDecimal;
import java.util.List;

public class CreateGeneralBillItemCommand {
    /**
     * Source and target each come as a type, an id and a display name, and the consuming user as
     * an id and a name; the fields are independent and nothing checks that a name belongs to its
     * id.
     */
    public String sourceType;
    public Long sourceId;
    public String sourceName;
    public String targetType;
    public Long targetId;
    public String targetName;
    public Long consumeUserId;
    public String consumeUserName;
    public String ownerType;
    public Long ownerId;
    public Integer namespaceId;
    /**
     * The date range is held as two raw strings; no parsing or ordering check happens here, so a
     * begin later than the end is accepted.
     */
    public String dateStrBegin;
    public String dateStrEnd;

    /**
     * approximateType and precision are Byte codes held exactly as given; this class places no
     * limit on their range.
     */
    public Byte approximateType;
    public BigDecimal exemptionAmount;
    public String exemptionRemark;
    public Byte precision;
    /**
     * goodDTOList is set and returned by reference, so the caller and this command share the same
     * list, which may be null or empty.
     */
    public List<GoodDTO> goodDTOList;

    public BigDecimal amountReceivable;

    public String merchantOrderId;

    public String invoiceNum;

    /**
     * isSettled is a Byte, not a boolean, so null is a possible value distinct from any code.
     */
    public Byte isSettled;

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public Byte getApproximateType() {
        return approximateType;
    }

    public Long getConsumeUserId() {
        return consumeUserId;
    }

    public String getConsumeUserName() {
        return consumeUserName;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public BigDecimal getExemptionAmount() {
        return exemptionAmount;
    }

    public String getExemptionRemark() {
        return exemptionRemark;
    }

    public List<GoodDTO> getGoodDTOList() {
        return goodDTOList;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public Byte getIsSettled() {
        return isSettled;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Byte getPrecision() {
        return precision;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setApproximateType(Byte approximateType) {
        this.approximateType = approximateType;
    }

    public void setConsumeUserId(Long consumeUserId) {
        this.consumeUserId = consumeUserId;
    }

    public void setConsumeUserName(String consumeUserName) {
        this.consumeUserName = consumeUserName;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setExemptionAmount(BigDecimal exemptionAmount) {
        this.exemptionAmount = exemptionAmount;
    }

    public void setExemptionRemark(String exemptionRemark) {
        this.exemptionRemark = exemptionRemark;
    }

    public void setGoodDTOList(List<GoodDTO> goodDTOList) {
        this.goodDTOList = goodDTOList;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public void setIsSettled(Byte isSettled) {
        this.isSettled = isSettled;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPrecision(Byte precision) {
        this.precision = precision;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
