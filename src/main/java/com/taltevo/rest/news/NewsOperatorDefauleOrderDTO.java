/*
 * Pairs a news id with a defaultOrder value under an owner id, owner type and category. Every
 * field is boxed or a String and stays null until set, and no ordering logic lives here.
 */
package com.taltevo.rest.news;

public class NewsOperatorDefauleOrderDTO {
	public Long ownerId;
	public String ownerType;
	public Long categoryId;
	public Long newsId;
	/**
	 * Nullable Long; nothing in this class compares or sorts by it.
	 */
	public Long defaultOrder;
	
	public Long getCategoryId() {
		return categoryId;
	}
	public Long getDefaultOrder() {
		return defaultOrder;
	}
	public Long getNewsId() {
		return newsId;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public void setDefaultOrder(Long defaultOrder) {
		this.defaultOrder = defaultOrder;
	}
	public void setNewsId(Long newsId) {
		this.newsId = newsId;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	

}
