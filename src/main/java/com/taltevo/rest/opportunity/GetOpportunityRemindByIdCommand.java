/*
 * Request body for fetching one reminder by its id. Its fields mirror the reminder-delete command
 * but lack the permission flag. No field is validated, and toString renders it as JSON.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>namespaceId:域空间ID</li>
 * <li>ownerType:所属VO类型</li>
 * <li>ownerId:所属VO ID</li>
 * <li>opportunityId:商机ID</li>
 * <li>id:提醒ID</li>
 * </ul>
 *  
 */
public class GetOpportunityRemindByIdCommand {
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    public Long opportunityId;
    /**
     * The reminder's own id, the field that selects the record.
     */
    public Long id;
    /**
     * organizationId is an extra scope field that the list in the class comment does not describe.
     */
    public Long organizationId;
    
    public Long getId() {
		return id;
	}
    
    public Integer getNamespaceId() {
		return namespaceId;
	}
    
    public Long getOpportunityId() {
		return opportunityId;
	}
    
    public Long getOrganizationId() {
		return organizationId;
	}
    
    public Long getOwnerId() {
		return ownerId;
	}
    
    public String getOwnerType() {
		return ownerType;
	}
    
    public void setId(Long id) {
		this.id = id;
	}
    
    public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
    
    public void setOpportunityId(Long opportunityId) {
		this.opportunityId = opportunityId;
	}
    
    public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
    
    public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
    
    public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
    
    @Override
    public String toString() {
        // Prints every field as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}
