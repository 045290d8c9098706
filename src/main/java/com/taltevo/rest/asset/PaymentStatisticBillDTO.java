/*
 * Holds one row of payment statistics for a target as a mutable bean. The row has identity and
 * ownership keys, audit stamps, money totals, and bill and customer counts split into settled,
 * paid, unpaid, due and late-fee groups. Fields are public and also have getters and setters, so
 * reading a field directly and calling its accessor reach the same state. Accessors pass values
 * straight through except getAverageDueDay, which turns the stored BigDecimal into a String.
 * Nothing here checks values or ties totals to counts, so whoever fills the object must keep them
 * consistent, and toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until it is
 * set. Because every field uses a wrapper type, a null count or amount means "not set" and stays
 * distinct from zero.
 */
public class PaymentStatisticBillDTO {
    public Long id;

    public Integer namespaceId;

    public Long ownerId;

    public String ownerType;

    public String targetType;

    public Long targetId;

    public String targetName;

    public Long categoryId;

    /**
     * Compare money fields with compareTo, not equals. BigDecimal.equals also compares scale, so
     * 5.0 and 5.00 count as unequal there, while compareTo returns 0 for them.
     */
    public BigDecimal amountOwed;

    public BigDecimal amountReceivable;

    public BigDecimal amountReceived;

    /**
     * Written as a BigDecimal through setAverageDueDay but read back as text through
     * getAverageDueDay, so this pair of accessors does not share one type.
     */
    public BigDecimal averageDueDay;

    /**
     * Timestamp is mutable and setters store the caller's reference without copying it. A later
     * change to the passed object therefore also changes this field.
     */
    public Timestamp createTime;

    public Long creatorUid;

    public Timestamp updateTime;

    public Long updateUid;

    public Timestamp deleteTime;

    public Long deleteUid;

    public Byte status;

    public Long settledBillNum;

    public BigDecimal settledBillTotalAmount;

    public Long paidBillNum;

    public BigDecimal paidBillTotalAmount;

    public Long noPaidBillNum;

    public BigDecimal noPaidBillTotalAmount;

    public Long dueBillNum;

    public BigDecimal dueBillTotalAmount;

    public Long lateFeeBillNum;

    public BigDecimal lateFeeTotalAmount;

    public Long dueTotalDay;

    /**
     * Kept as an opaque String with no parsing or checks in this class.
     */
    public String resultSet;

    /**
     * The date is held as text and no format is enforced here, so producers and readers must agree
     * on one.
     */
    public String statisticDateStr;

    /**
     * The customer counts sit beside the bill counts of the same groups but are set separately.
     * Nothing here derives one from the other or keeps them in step.
     */
    public Long settledBillCustomerNum;

    public Long paidCustomerNum;

    public Long noPaidCustomerNum;

    public Long dueCustomerNum;

    public Long lateFeeCustomerNum;

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    /**
     * An unset value stays null rather than becoming an empty string. Otherwise
     * BigDecimal.toString keeps the scale, so 12.50 comes back as "12.50". For some scales it uses
     * exponent form: a value built as new BigDecimal("1E+3") comes back as "1E+3", not "1000".
     */
    public String getAverageDueDay() {
        if (averageDueDay == null) {
            return null;
        }
        return averageDueDay.toString();
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Timestamp getDeleteTime() {
        return deleteTime;
    }

    public Long getDeleteUid() {
        return deleteUid;
    }

    public Long getId() {
        return id;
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

    public Byte getStatus() {
        return status;
    }

    public String getTargetType() {
        return targetType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public Long getUpdateUid() {
        return updateUid;
    }

    public Long getSettledBillNum() {
        return settledBillNum;
    }

    public BigDecimal getSettledBillTotalAmount() {
        return settledBillTotalAmount;
    }

    public Long getPaidBillNum() {
        return paidBillNum;
    }

    public BigDecimal getPaidBillTotalAmount() {
        return paidBillTotalAmount;
    }

    public Long getNoPaidBillNum() {
        return noPaidBillNum;
    }

    public BigDecimal getNoPaidBillTotalAmount() {
        return noPaidBillTotalAmount;
    }

    public Long getDueBillNum() {
        return dueBillNum;
    }

    public BigDecimal getDueBillTotalAmount() {
        return dueBillTotalAmount;
    }

    public Long getLateFeeBillNum() {
        return lateFeeBillNum;
    }

    public BigDecimal getLateFeeTotalAmount() {
        return lateFeeTotalAmount;
    }

    public String getResultSet() {
        return resultSet;
    }

    public String getStatisticDateStr() {
        return statisticDateStr;
    }

    public Long getSettledBillCustomerNum() {
        return settledBillCustomerNum;
    }

    public Long getPaidCustomerNum() {
        return paidCustomerNum;
    }

    public Long getNoPaidCustomerNum() {
        return noPaidCustomerNum;
    }

    public Long getDueCustomerNum() {
        return dueCustomerNum;
    }

    public Long getLateFeeCustomerNum() {
        return lateFeeCustomerNum;
    }

    public Long getDueTotalDay() {
        return dueTotalDay;
    }

    /**
     * Setters like this one store the argument as is. A null clears the value, and negative or
     * oddly scaled amounts are accepted without checks.
     */
    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    /**
     * No rounding or scale change happens on the way in. Formatting only happens later, when
     * getAverageDueDay calls toString.
     */
    public void setAverageDueDay(BigDecimal averageDueDay) {
        this.averageDueDay = averageDueDay;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setDeleteTime(Timestamp deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDeleteUid(Long deleteUid) {
        this.deleteUid = deleteUid;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUid(Long updateUid) {
        this.updateUid = updateUid;
    }

    public void setSettledBillNum(Long settledBillNum) {
        this.settledBillNum = settledBillNum;
    }

    public void setSettledBillTotalAmount(BigDecimal settledBillTotalAmount) {
        this.settledBillTotalAmount = settledBillTotalAmount;
    }

    public void setPaidBillNum(Long paidBillNum) {
        this.paidBillNum = paidBillNum;
    }

    public void setPaidBillTotalAmount(BigDecimal paidBillTotalAmount) {
        this.paidBillTotalAmount = paidBillTotalAmount;
    }

    public void setNoPaidBillNum(Long noPaidBillNum) {
        this.noPaidBillNum = noPaidBillNum;
    }

    public void setNoPaidBillTotalAmount(BigDecimal noPaidBillTotalAmount) {
        this.noPaidBillTotalAmount = noPaidBillTotalAmount;
    }

    public void setDueBillNum(Long dueBillNum) {
        this.dueBillNum = dueBillNum;
    }

    public void setDueBillTotalAmount(BigDecimal dueBillTotalAmount) {
        this.dueBillTotalAmount = dueBillTotalAmount;
    }

    public void setLateFeeBillNum(Long lateFeeBillNum) {
        this.lateFeeBillNum = lateFeeBillNum;
    }

    public void setLateFeeTotalAmount(BigDecimal lateFeeTotalAmount) {
        this.lateFeeTotalAmount = lateFeeTotalAmount;
    }

    public void setResultSet(String resultSet) {
        this.resultSet = resultSet;
    }

    public void setStatisticDateStr(String statisticDateStr) {
        this.statisticDateStr = statisticDateStr;
    }

    public void setSettledBillCustomerNum(Long settledBillCustomerNum) {
        this.settledBillCustomerNum = settledBillCustomerNum;
    }

    public void setPaidCustomerNum(Long paidCustomerNum) {
        this.paidCustomerNum = paidCustomerNum;
    }

    public void setNoPaidCustomerNum(Long noPaidCustomerNum) {
        this.noPaidCustomerNum = noPaidCustomerNum;
    }

    public void setDueCustomerNum(Long dueCustomerNum) {
        this.dueCustomerNum = dueCustomerNum;
    }

    public void setLateFeeCustomerNum(Long lateFeeCustomerNum) {
        this.lateFeeCustomerNum = lateFeeCustomerNum;
    }

    public void setDueTotalDay(Long dueTotalDay) {
        this.dueTotalDay = dueTotalDay;
    }

    @Override
    public String toString() {
        // Builds new text on each call from the current field values, so the output changes
        // whenever any setter or direct field write runs.
        return StringHelper.toJsonString(this);
    }
}
