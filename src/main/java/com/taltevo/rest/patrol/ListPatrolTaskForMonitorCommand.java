/*
 * Query parameters for listing patrol tasks for monitoring. They are scoped by namespace,
 * organization and community, filtered by a status byte, and paged with an anchor and a page size.
 * Each field is a nullable wrapper type, so an unset filter arrives as null rather than 0.
 * toString gives JSON for logging.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 *  <ul>
 *  <li>organizationId: 组织ID</li>
 *  <li>communityId: 项目ID</li>
 *  <li>status: 巡检状态 参考{@link com.taltevo.rest.patrol.PatrolTaskStatus}</li>
 *  <li>pageAnchor: pageAnchor</li>
 *  <li>pageSize: pageSize</li>
 *  </ul>
 */
public class ListPatrolTaskForMonitorCommand {
	
    /**
     * namespaceId is not in the class javadoc, but it is carried and exposed like the other
     * fields.
     */
    public Integer namespaceId;
    
	//组织id
	public Long organizationId;

	//项目id
	public Long communityId;

	//巡检状态 参考{@link com.taltevo.rest.patrol.PatrolTaskStatus}
	public Byte status;
	
	//PageAnchor
	public Long pageAnchor;
	
	//PageSize
	public Integer pageSize;

	/**
	 * Renders the command through StringHelper as JSON, so a logged request shows its field values
	 * rather than an object hash.
	 */
	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	/**
	 * pageAnchor and pageSize are plain holders. No default, lower bound or upper bound is applied
	 * here, so null, zero or negative values pass through unchanged.
	 */
	public Long getPageAnchor() {
		return pageAnchor;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

    /**
     * Accessors for namespaceId come after the others, but they behave like the rest: a direct
     * read and write of the public field.
     */
    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
