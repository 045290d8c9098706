/*
 * Request bean for setting the top ordering of a user's key list within a namespace. The order of
 * auth ids is packed into the single string authIdSortStr, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class SetTopKeyListCommand {
	public String authIdSortStr;
	public Long   userId;
	public Integer namespaceId;
	public String getAuthIdSortStr() {
		return authIdSortStr;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Long getUserId() {
		return userId;
	}
	public void setAuthIdSortStr(String authIdSortStr) {
		this.authIdSortStr = authIdSortStr;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
