/*
 * Request to read statistical terms, identifying the community, namespace and user by nullable
 * ids. It has no term id or config field and does not override toString.
 */
package com.taltevo.rest.community;

public class GetStatisticalTermCommand {
	public Long    communityId;
	public Integer namespaceId;
	public Long    userId;
	
	public Long getCommunityId() {
		return communityId;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Long getUserId() {
		return userId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
}
