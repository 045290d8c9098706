/*
 * Holds the two lookup keys for an activity setting, the category and the namespace; both are
 * boxed and may be null.
 */
package com.taltevo.rest.activity;

public class GetActivitySettingCommand {
	public Long categoryId;
	public Integer namespaceId;
	
	public Long getCategoryId() {
		return categoryId;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	
}
