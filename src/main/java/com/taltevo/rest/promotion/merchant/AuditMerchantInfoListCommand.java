/*
 * Holds the filter and paging inputs of a merchant-list audit query as public fields with matching
 * getters and setters, and neither path validates anything.
 */
package com.taltevo.rest.promotion.merchant;

/**
 * 1：作为请求参数
 */

/**
 * merchantId 获取商户列表的锚
pageSize 每页多少条，
merchantName 商户名称
merchantOwnerName 商户主姓名
merchantStatus：0代表全部，1代表待审核，2代表待补充, 3代表审核通过, 4代表审核未通过
 */

public class AuditMerchantInfoListCommand {
	public Long merchantId;
	public String merchantName;
	public String merchantOwnerName;
	/**
	 * A primitive int, so an unset status reads as 0 rather than null, and any other int is stored
	 * as given.
	 */
	public int merchantStatus;
	/**
	 * pageAnchor and pageSize are boxed and stay null until set, so code that unboxes them must
	 * check for null first.
	 */
	public Long pageAnchor;
	public Integer pageSize;
	
	public Long getMerchantId() {
		return merchantId;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public String getMerchantOwnerName() {
		return merchantOwnerName;
	}
	public int getMerchantStatus() {
		return merchantStatus;
	}
	public Long getPageAnchor() {
		return pageAnchor;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public void setMerchantOwnerName(String merchantOwnerName) {
		this.merchantOwnerName = merchantOwnerName;
	}
	public void setMerchantStatus(int merchantStatus) {
		this.merchantStatus = merchantStatus;
	}
	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	

}
