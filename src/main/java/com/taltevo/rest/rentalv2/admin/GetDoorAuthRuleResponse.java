/*
 * Returns door access rules to an admin caller together with the resource type, source and owner
 * they belong to. Fields are public and also reachable through getters and setters. toString
 * renders the object as JSON via StringHelper instead of the default class name and hash.
 * UpdateDoorAuthRuleCommand carries the same seven fields, so a client can send this shape back
 * after editing the rules.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.rentalv2.DoorAuthRuleDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetDoorAuthRuleResponse {

	/**
	 * The resource type is held both as an id and as a string, and nothing in this class checks
	 * that the two agree.
	 */
	public Long resourceTypeId;
	
	public String resourceType;
	
	/**
	 * Source and owner are each described by a type string paired with an id.
	 */
	public String sourceType;
	
	public Long sourceId;
	
	public String ownerType;
	
	public Long ownerId;
	
	/**
	 * The list may be null when unset, because nothing here defaults it to an empty list.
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
