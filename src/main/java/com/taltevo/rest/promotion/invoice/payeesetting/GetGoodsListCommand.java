/*
 * Query body for listing goods that extends ServiceGoodsListCommand and declares its own fields
 * for api type, category, merchant and five tag key/name pairs. Each overridden accessor reads or
 * writes only the field declared here and never calls super, so the parent's versions of those
 * methods do not run for this class. id, apiType and merchantId are required and the rest are
 * optional.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import com.taltevo.rest.promotion.coupon.couponmanagement.ServiceGoodsListCommand;

import javax.validation.constraints.NotNull;

public class GetGoodsListCommand extends ServiceGoodsListCommand{
	
	/**
	 * The NotNull fields here are checked only when a validator runs; constructing the object does
	 * not enforce them.
	 */
	@NotNull
	public Long id;
	
	@NotNull
	public String apiType;
	
	@NotNull
	public Long merchantId;

	/**
	 * merchantType is a free-form String with no constraint and may be null.
	 */
	public String merchantType;
	
	public String categoryId;

	/**
	 * Tag key N pairs with tag name N for N from 1 to 5. Nothing requires both halves of a pair,
	 * or the levels in order, to be set.
	 */
	public String tag1Key;
	
	public String tag2Key;
	
	public String tag3Key;
	
	public String tag4Key;
	
	public String tag5Key;
	
	public String tag1Name;
	
	public String tag2Name;
	
	public String tag3Name;
	
	public String tag4Name;
	
	public String tag5Name;
	
	public GetGoodsListCommand() {
		super();
	}

	@Override
	public String getApiType() {
		return apiType;
	}

	@Override
	public String getCategoryId() {
		return categoryId;
	}

	public Long getId() {
		return id;
	}

	@Override
	public Long getMerchantId() {
		return merchantId;
	}

	public String getMerchantType() {
		return merchantType;
	}

	@Override
	public String getTag1Key() {
		return tag1Key;
	}

	@Override
	public String getTag1Name() {
		return tag1Name;
	}

	@Override
	public String getTag2Key() {
		return tag2Key;
	}

	@Override
	public String getTag2Name() {
		return tag2Name;
	}

	@Override
	public String getTag3Key() {
		return tag3Key;
	}

	@Override
	public String getTag3Name() {
		return tag3Name;
	}

	@Override
	public String getTag4Key() {
		return tag4Key;
	}

	@Override
	public String getTag4Name() {
		return tag4Name;
	}

	@Override
	public String getTag5Key() {
		return tag5Key;
	}

	@Override
	public String getTag5Name() {
		return tag5Name;
	}

	@Override
	public void setApiType(String apiType) {
		this.apiType = apiType;
	}

	@Override
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * Setters assign the argument as given, with no checking and no null handling.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	/**
	 * Each tag setter writes only this class's field, and callers holding a
	 * ServiceGoodsListCommand reference reach it through dynamic dispatch.
	 */
	@Override
	public void setTag1Key(String tag1Key) {
		this.tag1Key = tag1Key;
	}

	@Override
	public void setTag1Name(String tag1Name) {
		this.tag1Name = tag1Name;
	}

	@Override
	public void setTag2Key(String tag2Key) {
		this.tag2Key = tag2Key;
	}

	@Override
	public void setTag2Name(String tag2Name) {
		this.tag2Name = tag2Name;
	}

	@Override
	public void setTag3Key(String tag3Key) {
		this.tag3Key = tag3Key;
	}

	@Override
	public void setTag3Name(String tag3Name) {
		this.tag3Name = tag3Name;
	}

	@Override
	public void setTag4Key(String tag4Key) {
		this.tag4Key = tag4Key;
	}

	@Override
	public void setTag4Name(String tag4Name) {
		this.tag4Name = tag4Name;
	}

	@Override
	public void setTag5Key(String tag5Key) {
		this.tag5Key = tag5Key;
	}

	@Override
	public void setTag5Name(String tag5Name) {
		this.tag5Name = tag5Name;
	}


}
