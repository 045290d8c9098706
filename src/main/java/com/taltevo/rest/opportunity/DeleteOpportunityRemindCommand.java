/*
 * Request body for deleting one reminder. The reminder is named by id and scoped by namespace,
 * owner, opportunity and organization. It also carries a Byte flag about permission checking. No
 * field is validated here.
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
 * <li>checkAuthFlag:检查权限flag</li>
 * </ul>
 *  
 */
public class DeleteOpportunityRemindCommand {
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    public Long opportunityId;
    /**
     * The reminder's own id. The other identifiers only give it context, and none of them selects
     * a reminder on its own.
     */
    public Long id;
    public Long organizationId;
    /**
     * A boxed Byte, so it may be null as well as carry a byte value. Its effect depends on
     * whichever code reads it.
     */
    public Byte checkAuthFlag;
    
    public Byte getCheckAuthFlag() {
		return checkAuthFlag;
	}
    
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
    
    /**
     * Any byte value is accepted; this class does not limit the flag to particular values.
     */
    public void setCheckAuthFlag(Byte checkAuthFlag) {
		this.checkAuthFlag = checkAuthFlag;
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
        // The JSON output includes the flag, so it shows whether the permission check was
        // requested.
        return StringHelper.toJsonString(this);
    }
}
