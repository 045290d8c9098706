/*
 * Carries a paged shop query: filters on shop number, shop name, real name and delivery status,
 * the namespace and user, and the page number and size.
 */
package com.taltevo.rest.delivery;

public class DeliveryShopByPageCommand {
	public String shopNo;
	public String shopName;
	public String realName;
	public Integer namespaceId;
	public String userId;
	public String deliveryStatus;
	/**
	 * pageNo and pageSize are boxed Integers with no defaults or range checks here. A request that
	 * omits them leaves both null, so whatever reads them decides how to treat null or zero.
	 */
	public Integer pageNo;
	public Integer pageSize;

	public String getDeliveryStatus() {
		return deliveryStatus;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Integer getPageNo() {
		return pageNo;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public String getRealName() {
		return realName;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopNo() {
		return shopNo;
	}

	public String getUserId() {
		return userId;
	}

	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopNo(String shopNo) {
		this.shopNo = shopNo;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
