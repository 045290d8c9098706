/*
 * Holds one bill group's settings: account names and status, bill-day, due-day and billing-cycle
 * settings, payee, ordering, late-fee settings and the group's charging items. Each value is a
 * public field with a plain getter and setter, and none of them validates or converts, so the
 * object holds exactly what the code filling it puts in. toString renders the whole object, nested
 * chargingItemList included, through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class GetBillGroupsDTO {
    public String accountAliasName;

    public String accountName;

    public Byte accountStatus;

    /**
     * Bill day, due day and billing cycle each appear as a numeric or type field plus a String
     * expression. The class keeps no rule tying a pair together, so a setter can change one
     * without the other and the two may disagree.
     */
    public String billDayExpression;

    public Byte billDayType;

    public Long billGroupId;

    public String billGroupName;

    public Byte billingCycle;

    public String billingCycleExpression;

    /**
     * This is an Integer rather than an int, so an unset day reads as null, and unboxing it into
     * an int throws NullPointerException.
     */
    public Integer billingDay;

    public Long bizPayeeId;

    public String bizPayeeType;

    /**
     * The elements are GetBillGroupItemDTO. The setter stores the list reference it is given and
     * the getter returns that same list, so later changes made through either reference show up
     * through this object.
     */
    public List<GetBillGroupItemDTO> chargingItemList;

    /**
     * Nothing here assigns a default, so defaultOrder is null until something sets it.
     */
    public Integer defaultOrder;

    public Integer dueDay;

    public String dueDayExpression;

    public Byte dueDayType;

    public Byte generateBillWayType;

    public Byte lateFeeFlag;

    /**
     * BigDecimal keeps the rate exact, unlike a double. There is no scale or range check here, and
     * lateFeeFlag is stored separately, so a rate may be present while the flag is unset, or the
     * other way round.
     */
    public BigDecimal lateFeeRate;

    public String getAccountAliasName() {
        return accountAliasName;
    }

    public String getAccountName() {
        return accountName;
    }

    public Byte getAccountStatus() {
        return accountStatus;
    }

    public String getBillDayExpression() {
        return billDayExpression;
    }

    public Byte getBillDayType() {
        return billDayType;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public Byte getBillingCycle() {
        return billingCycle;
    }

    public String getBillingCycleExpression() {
        return billingCycleExpression;
    }

    public Integer getBillingDay() {
        return billingDay;
    }

    public Long getBizPayeeId() {
        return bizPayeeId;
    }

    public String getBizPayeeType() {
        return bizPayeeType;
    }

    public List<GetBillGroupItemDTO> getChargingItemList() {
        return chargingItemList;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public Integer getDueDay() {
        return dueDay;
    }

    public String getDueDayExpression() {
        return dueDayExpression;
    }

    public Byte getDueDayType() {
        return dueDayType;
    }

    public Byte getGenerateBillWayType() {
        return generateBillWayType;
    }

    public Byte getLateFeeFlag() {
        return lateFeeFlag;
    }

    public BigDecimal getLateFeeRate() {
        return lateFeeRate;
    }

    public void setAccountAliasName(String accountAliasName) {
        this.accountAliasName = accountAliasName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountStatus(Byte accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setBillDayExpression(String billDayExpression) {
        this.billDayExpression = billDayExpression;
    }

    public void setBillDayType(Byte billDayType) {
        this.billDayType = billDayType;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillingCycle(Byte billingCycle) {
        this.billingCycle = billingCycle;
    }

    public void setBillingCycleExpression(String billingCycleExpression) {
        this.billingCycleExpression = billingCycleExpression;
    }

    public void setBillingDay(Integer billingDay) {
        this.billingDay = billingDay;
    }

    public void setBizPayeeId(Long bizPayeeId) {
        this.bizPayeeId = bizPayeeId;
    }

    public void setBizPayeeType(String bizPayeeType) {
        this.bizPayeeType = bizPayeeType;
    }

    public void setChargingItemList(List<GetBillGroupItemDTO> chargingItemList) {
        this.chargingItemList = chargingItemList;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setDueDay(Integer dueDay) {
        this.dueDay = dueDay;
    }

    public void setDueDayExpression(String dueDayExpression) {
        this.dueDayExpression = dueDayExpression;
    }

    public void setDueDayType(Byte dueDayType) {
        this.dueDayType = dueDayType;
    }

    public void setGenerateBillWayType(Byte generateBillWayType) {
        this.generateBillWayType = generateBillWayType;
    }

    public void setLateFeeFlag(Byte lateFeeFlag) {
        this.lateFeeFlag = lateFeeFlag;
    }

    public void setLateFeeRate(BigDecimal lateFeeRate) {
        this.lateFeeRate = lateFeeRate;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
