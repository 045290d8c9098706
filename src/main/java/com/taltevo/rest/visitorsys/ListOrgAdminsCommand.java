/*
 * Request for a page of organization administrators in a namespace, app, owner and community
 * scope, optionally narrowed by a keyword. Paging is anchor-based: the caller passes an anchor and
 * a page size. All fields are plain public values with pass-through accessors.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.util.StringHelper;

public class ListOrgAdminsCommand {

    public Integer namespaceId;

    public Long appId;

    public String ownerType;

    public Long ownerId;
    
    public Long communityId;
    
    /**
     * Long here, while ListOrgAdminsResponse holds nextPageAnchor as an Integer, so a caller
     * passing one page's anchor into the next request must widen it.
     */
    public Long pageAnchor;
    
    /**
     * Boxed, so an unset size arrives as null rather than 0.
     */
    public Integer pageSize;
    
    public String keyWord;

	public Long getAppId() {
		return appId;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
