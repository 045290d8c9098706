/*
 * Holds query values for owner, category, app, namespace, paging and title. All fields are boxed,
 * so any of them can be null, meaning the value was not supplied. There is no constructor logic,
 * default or range check, so callers must handle the null and out-of-range cases themselves.
 */
package com.taltevo.rest.news;

public class ListNewsOperateCommand {
    public Long ownerId;
    public String ownerType;
    public Long categoryId;
    public Integer appId;

    public Integer namespaceId;

    /**
     * No default or lower bound is applied, so null, zero or negative page values pass through
     * unchanged.
     */
    public Integer pageNo;

    public Integer pageSize;

    /**
     * Stored as given; null, empty and blank titles are not told apart here.
     */
    public String title;

    

    public Integer getAppId() {
		return appId;
	}

	public Long getCategoryId() {
		return categoryId;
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

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getTitle() {
        return title;
    }

    public void setAppId(Integer appId) {
		this.appId = appId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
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

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    
}
