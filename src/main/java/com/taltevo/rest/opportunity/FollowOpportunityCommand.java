/*
 * Request body for following an opportunity, with four fields: namespace, owner type, owner id and
 * opportunity id. It has no organization field, unlike the other opportunity commands, and no
 * validation. toString renders it as JSON.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>namespaceId:域空间ID</li>
 * <li>ownerType:所属VO类型</li>
 * <li>ownerId:所属VO ID</li>
 * <li>opportunityId:商机ID</li>
 * </ul>
 *  
 */
public class FollowOpportunityCommand {
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    /**
     * Names the opportunity to follow; the owner fields give it context.
     */
    public Long opportunityId;
    
    public Integer getNamespaceId() {
		return namespaceId;
	}
    
    public Long getOpportunityId() {
		return opportunityId;
	}
    
    public Long getOwnerId() {
		return ownerId;
	}
    
    public String getOwnerType() {
		return ownerType;
	}
    
    public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
    
    public void setOpportunityId(Long opportunityId) {
		this.opportunityId = opportunityId;
	}
    
    public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
    
    public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
