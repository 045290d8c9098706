/*
 * Request to store a lot's recharge rules. Namespace, owner and lot identify the target, and the
 * remaining fields repeat ParkingRechargeRuleDTO's rule fields one for one. Only the four
 * identifying fields carry @NotNull. The rule fields have no constraints, including those the
 * comments call required under a given rule type, so those pairings are not enforced by this
 * class. Fields are public and also have accessors.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class SetParkingRechargeRuleCommand {

	@NotNull
	public Integer namespaceId;
	@NotNull
	public Long ownerId;
	@NotNull
	public String ownerType;
	@NotNull
	public Long parkingLotId;
	/**
	 * Unconstrained, unlike the four fields above; null and empty strings both pass.
	 */
	public String cardType;
	//包月充值规则（rule_type） 0:按充值金额充值(1000=10个月)，1:按月份充值
	public Byte cardRequestRuleType;
	//包月月份（按月份充值时，必填）
	public Integer cardRequestMonthCount;
	//充值消费比（按充值金额充值时，必填）
	public Byte cardRequestRechargeType;
	/**
	 * Per-month price for card requests, kept as an exact BigDecimal; no scale, sign or null
	 * constraint applies.
	 */
	public BigDecimal cardRequestPricePerMonth;
	//是否支持过期充值(0:不支持 1:支持)
	public Byte expiredRechargeFlag;
	//月份充值规则（rule_type)0:按充值金额充值(1000=10个月),1:按月份充值
	public Byte expiredRechargeRuleType;
	//月份充值（按充值月份充值时，必填）
	public Integer expiredRechargeMonthCount;
	//充值消费比（按充值金额充值时，必填）
	public Byte expiredRechargeType;
	/**
	 * Counterpart of cardRequestPricePerMonth for expired-card recharge, with the same lack of
	 * constraints.
	 */
	public BigDecimal expiredRechargePricePerMonth;
	
	/**
	 * Day count for expired recharge; it is nullable and has no range check.
	 */
	public Integer maxExpiredDay;
	
	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getParkingLotId() {
		return parkingLotId;
	}

	public String getCardType() {
		return cardType;
	}

	public Byte getCardRequestRuleType() {
		return cardRequestRuleType;
	}

	public Integer getCardRequestMonthCount() {
		return cardRequestMonthCount;
	}

	public Byte getCardRequestRechargeType() {
		return cardRequestRechargeType;
	}

	public BigDecimal getCardRequestPricePerMonth() {
		return cardRequestPricePerMonth;
	}

	public Byte getExpiredRechargeFlag() {
		return expiredRechargeFlag;
	}

	public Byte getExpiredRechargeRuleType() {
		return expiredRechargeRuleType;
	}

	public Integer getExpiredRechargeMonthCount() {
		return expiredRechargeMonthCount;
	}

	public Byte getExpiredRechargeType() {
		return expiredRechargeType;
	}

	public BigDecimal getExpiredRechargePricePerMonth() {
		return expiredRechargePricePerMonth;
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

	public void setParkingLotId(Long parkingLotId) {
		this.parkingLotId = parkingLotId;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setCardRequestRuleType(Byte cardRequestRuleType) {
		this.cardRequestRuleType = cardRequestRuleType;
	}

	public void setCardRequestMonthCount(Integer cardRequestMonthCount) {
		this.cardRequestMonthCount = cardRequestMonthCount;
	}

	public void setCardRequestRechargeType(Byte cardRequestRechargeType) {
		this.cardRequestRechargeType = cardRequestRechargeType;
	}

	public void setCardRequestPricePerMonth(BigDecimal cardRequestPricePerMonth) {
		this.cardRequestPricePerMonth = cardRequestPricePerMonth;
	}

	public void setExpiredRechargeFlag(Byte expiredRechargeFlag) {
		this.expiredRechargeFlag = expiredRechargeFlag;
	}

	public void setExpiredRechargeRuleType(Byte expiredRechargeRuleType) {
		this.expiredRechargeRuleType = expiredRechargeRuleType;
	}

	public void setExpiredRechargeMonthCount(Integer expiredRechargeMonthCount) {
		this.expiredRechargeMonthCount = expiredRechargeMonthCount;
	}
	
	public void setExpiredRechargeType(Byte expiredRechargeType) {
		this.expiredRechargeType = expiredRechargeType;
	}

	public void setExpiredRechargePricePerMonth(BigDecimal expiredRechargePricePerMonth) {
		this.expiredRechargePricePerMonth = expiredRechargePricePerMonth;
	}

	public Integer getMaxExpiredDay() {
		return maxExpiredDay;
	}

	public void setMaxExpiredDay(Integer maxExpiredDay) {
		this.maxExpiredDay = maxExpiredDay;
	}

	@Override
	public String toString() {
		// JSON text built by StringHelper over the whole command, the same approach
		// ParkingRechargeRuleDTO uses.
		return StringHelper.toJsonString(this);
	}
}
