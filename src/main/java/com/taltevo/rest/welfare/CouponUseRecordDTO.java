/*
 * Carries one coupon-use record: the coupon's code, name, type and face value, the discount
 * applied, and when, where and by whom it was used. Fields are public and can also be reached
 * through getters and setters, and toString serializes the object with StringHelper.toJsonString.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>couponCode	String	优惠券币种</li>
 * <li>couponName	String	优惠券名称</li>
 * <li>couponType	Byte	优惠券类型，1-电子券  2-线下券</li>
 * <li>couponDenomination	INTEGER	优惠券面额</li>
 * <li>discountAmount	INTEGER	优惠金额</li>
 * <li>useTimestamp	Long	使用时间</li>
 * <li>useLocation	String	使用小区</li>
 * <li>userName	String	使用人</li>
 * </ul>
 */
public class CouponUseRecordDTO {
	
	public String couponCode;
	public String couponName;
	/**
	 * couponType is a boxed Byte, so an unset type stays null rather than defaulting to 0 as the
	 * primitive useStatus in CouponGainRecordDTO does.
	 */
	public Byte couponType;
	/**
	 * couponDenomination is an Integer here, whereas CouponGainRecordDTO keeps its denomination as
	 * a String.
	 */
	public Integer couponDenomination;
	public Integer discountAmount;
	public Long useTimestamp;
	public String useLocation;
	public String userName;
	
	/**
	 * Leaves all eight fields null, for callers that fill them through setters.
	 */
	public CouponUseRecordDTO() {
    }
	
	/**
	 * Assigns each argument to the field of the same name in declaration order; no argument is
	 * checked, so nulls pass through unchanged.
	 */
	public CouponUseRecordDTO(String couponCode, String couponName,
			Byte couponType, Integer couponDenomination,
			Integer discountAmount, Long useTimestamp, String useLocation,
			String userName) {
		super();
		this.couponCode = couponCode;
		this.couponName = couponName;
		this.couponType = couponType;
		this.couponDenomination = couponDenomination;
		this.discountAmount = discountAmount;
		this.useTimestamp = useTimestamp;
		this.useLocation = useLocation;
		this.userName = userName;
	}



	public String getCouponCode() {
		return couponCode;
	}
	public Integer getCouponDenomination() {
		return couponDenomination;
	}
	public String getCouponName() {
		return couponName;
	}
	public Byte getCouponType() {
		return couponType;
	}
	public Integer getDiscountAmount() {
		return discountAmount;
	}

	public String getUseLocation() {
		return useLocation;
	}
	public Long getUseTimestamp() {
		return useTimestamp;
	}
	public String getUserName() {
		return userName;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void setCouponDenomination(Integer couponDenomination) {
		this.couponDenomination = couponDenomination;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setCouponType(Byte couponType) {
		this.couponType = couponType;
	}

	public void setDiscountAmount(Integer discountAmount) {
		this.discountAmount = discountAmount;
	}
	
	public void setUseLocation(String useLocation) {
		this.useLocation = useLocation;
	}

	public void setUseTimestamp(Long useTimestamp) {
		this.useTimestamp = useTimestamp;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
