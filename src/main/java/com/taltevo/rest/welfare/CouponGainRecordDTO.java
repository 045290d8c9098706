/*
 * Plain data holder for one coupon-gain record: who received which coupon, when, and whether it
 * has been used. All fields are public and mirrored by getters and setters, and toString renders
 * the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

public class CouponGainRecordDTO {

	/**
	 * 优惠券币种
	 */
	public String couponCode;
	
	/**
	 * 优惠券名称
	 */
	public String couponName;
	
	/**
	 * 优惠券面额
	 */
	public String couponDenomination;
	
	/**
	 * 优惠券金额
	 */
	public Long couponAmount;
	
	/**
	 * 优惠券类型（1=电子券，2=线下券）
	 */
	public String couponType;
	
	/**
	 * 领取时间
	 */
	public Long gainTimestamp;
	
	/**
	 * 领取人
	 */
	public String gainUserName;
	
	/**
	 * 使用状态（1=已使用，0=未使用）
	 */
	public byte useStatus;
		
	
	/**
	 * couponAmount is a Long while couponDenomination is kept as a String, so the two differ in
	 * type and cannot be compared without parsing.
	 */
	public Long getCouponAmount() {
		return couponAmount;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public String getCouponDenomination() {
		return couponDenomination;
	}

	public String getCouponName() {
		return couponName;
	}

	public String getCouponType() {
		return couponType;
	}

	public Long getGainTimestamp() {
		return gainTimestamp;
	}

	public String getGainUserName() {
		return gainUserName;
	}

	/**
	 * useStatus is a primitive byte, so a record whose status was never set reads 0, the same
	 * value the field comment gives for not used.
	 */
	public byte getUseStatus() {
		return useStatus;
	}

	public void setCouponAmount(Long couponAmount) {
		this.couponAmount = couponAmount;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void setCouponDenomination(String couponDenomination) {
		this.couponDenomination = couponDenomination;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public void setGainTimestamp(Long gainTimestamp) {
		this.gainTimestamp = gainTimestamp;
	}

	public void setGainUserName(String gainUserName) {
		this.gainUserName = gainUserName;
	}

	/**
	 * Accepts any byte, and nothing here limits it to the 0 and 1 listed on the field.
	 */
	public void setUseStatus(byte useStatus) {
		this.useStatus = useStatus;
	}

	@Override
    public String toString() {
	    return StringHelper.toJsonString(this);
    }

}
