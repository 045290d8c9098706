/*
 * Request body for recording a follow-up on an opportunity. It carries who followed up, how, when,
 * what was said, and a list of address ids, scoped by namespace, owner and organization. No field
 * is validated here, so nulls pass through. toString renders the whole command as JSON.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * <ul>
 * <li>ownerType:所属VO类型</li>
 * <li>ownerId:所属VO ID</li>
 * <li>opportunityId:所属商机ID</li>
 * <li>trackingTypeId:跟进方式ID</li>
 * <li>trackerUid:跟进人uid</li>
 * <li>trackingDate:跟进时间</li>
 * <li>content:跟进内容</li>
 * </ul>
 *  
 */
public class CreateOpportunityTrackingCommand {
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    public Long opportunityId;
    public Long trackingTypeId;
    /**
     * The follow-up person is referenced by a user id, not by a form field as in the
     * tracker-change command.
     */
    public Long trackerUid;
    /**
     * Unlike the reminder command's Long time, this uses java.sql.Timestamp. Callers must convert
     * between the two representations when moving data across commands.
     */
    public Timestamp trackingDate;
    public String content;
    /**
     * The address ids are held as a list that may be null or empty. The class comment above does
     * not list this field.
     */
    public List<Long> addresses;
    public Long organizationId;
    
    /**
     * Returns the stored list reference itself. Modifying the returned list changes this command's
     * addresses.
     */
    public List<Long> getAddresses() {
		return addresses;
	}
    public String getContent() {
        return content;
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
    
    public Long getTrackerUid() {
		return trackerUid;
	}
    
    public Timestamp getTrackingDate() {
		return trackingDate;
	}
    
    public Long getTrackingTypeId() {
		return trackingTypeId;
	}
    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setAddresses(List<Long> addresses) {
		this.addresses = addresses;
	}
    public void setContent(String content) {
        this.content = content;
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
    
    public void setTrackerUid(Long trackerUid) {
		this.trackerUid = trackerUid;
	}
    
    public void setTrackingDate(Timestamp trackingDate) {
		this.trackingDate = trackingDate;
	}
    
    public void setTrackingTypeId(Long trackingTypeId) {
		this.trackingTypeId = trackingTypeId;
	}
    
    @Override
    public String toString() {
        // The JSON output includes every address id and the full follow-up content.
        return StringHelper.toJsonString(this);
    }
}
