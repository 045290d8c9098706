/*
 * Holds the input for creating a sign-up order: the activity, the price, the owner, the client app
 * and the payment type. The annotation requires an activity id, and toString hands the whole
 * object to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class CreateSignupOrderV3Command {
	
	public Long appId;
	
	@NotNull
	public Long activityId;
	
	/**
	 * The price is a BigDecimal, which keeps decimal amounts exact. Compare prices with compareTo,
	 * because equals also compares scale: 1.0 and 1.00 are not equal.
	 */
	public BigDecimal payPrice;
	
	public Long ownerId;
	
	public String clientAppName;
	
	/**
	 * This is a boxed Integer code that is passed through unchecked, so it may be null.
	 */
	public Integer paymentType;

	public Long getActivityId() {
		return activityId;
	}

	public Long getAppId() {
		return appId;
	}

	public String getClientAppName() {
		return clientAppName;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public BigDecimal getPayPrice() {
		return payPrice;
	}

	public Integer getPaymentType() {
		return paymentType;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}
	
	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setClientAppName(String clientAppName) {
		this.clientAppName = clientAppName;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setPayPrice(BigDecimal payPrice) {
		this.payPrice = payPrice;
	}
	
	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * Every field, set or not, takes part in the string that comes back.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
