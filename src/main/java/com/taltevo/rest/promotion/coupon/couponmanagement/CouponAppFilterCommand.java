package com.taltevo.rest.promotion.coupon.couponmanagement;

import java.io.Serializable;

/**
 * Paging and filter request for a user's coupons in the app. pageAnchor and pageSize are boxed and
 * may be null.
 */
public class CouponAppFilterCommand implements Serializable {

	private static final long serialVersionUID = 2877685869541461868L;

	private Long pageAnchor;

	private Integer pageSize;

	/** 1-未使用 2-已使用 3-已过期 **/
	private byte status;
	
	/** 卡券类型 1-折扣券  2-惠付券 3-代金券**/
	private byte type;

	/**
	 * @return the status
	 */
	public byte getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(byte status) {
		this.status = status;
	}

	/**
	 * @return the type
	 */
	public byte getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(byte type) {
		this.type = type;
	}

	/**
	 * @return the pageAnchor
	 */
	public Long getPageAnchor() {
		return pageAnchor;
	}

	/**
	 * @return the pageSize
	 */
	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * @param pageAnchor
	 *            the pageAnchor to set
	 */
	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	/**
	 * @param pageSize
	 *            the pageSize to set
	 */
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

}
