/*
 * Request data for creating a statistical term: community, namespace and user ids, a term id, and
 * a configJson string kept as unparsed text. The capitalized ID suffix carries through the getter
 * and setter, so bean-style property access uses the name statisticalTermID.
 */
package com.taltevo.rest.community;

public class CreateStatisticalTermCommand {
	public Long    communityId;
	public Integer namespaceId;
	public Long    userId;
	public Long    statisticalTermID;
	public String  configJson;
	
	public Long getCommunityId() {
		return communityId;
	}
	public String getConfigJson() {
		return configJson;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	
	public Long getStatisticalTermID() {
		return statisticalTermID;
	}
	public Long getUserId() {
		return userId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setConfigJson(String configJson) {
		this.configJson = configJson;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	
	public void setStatisticalTermID(Long statisticalTermID) {
		this.statisticalTermID = statisticalTermID;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
