/*
 * Carries door access rules to be updated for one resource type, identified, as in
 * GetDoorAuthRuleResponse, by a resource type id and name plus source and owner type and id pairs.
 * The fields match that response one for one, so a client can read the rules, edit the list and
 * send the same shape back. toString prints it as JSON through StringHelper.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.rentalv2.DoorAuthRuleDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateDoorAuthRuleCommand {

	/**
	 * The resource type arrives both as an id and as a string, and the class keeps both without
	 * cross-checking them.
	 */
	public Long resourceTypeId;
	
	public String resourceType;
	
	public String sourceType;
	
	public Long sourceId;
	
	public String ownerType;
	
	public Long ownerId;
	
	/**
	 * The setter stores the list by reference. A null or empty list is accepted here, and its
	 * meaning is left to whatever handles the command.
	 */
	public List<DoorAuthRuleDTO> doorAuthRules;
	
	public List<DoorAuthRuleDTO> getDoorAuthRules() {
		return doorAuthRules;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public String getResourceType() {
		return resourceType;
	}

	public Long getResourceTypeId() {
		return resourceTypeId;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setDoorAuthRules(List<DoorAuthRuleDTO> doorAuthRules) {
		this.doorAuthRules = doorAuthRules;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public void setResourceTypeId(Long resourceTypeId) {
		this.resourceTypeId = resourceTypeId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	
}
