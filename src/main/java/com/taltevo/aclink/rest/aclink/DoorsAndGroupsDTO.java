/*
 * Carries an id, a name and a formId with two separate Byte type fields (doortype and type), a
 * Status byte, and maxCount and maxDuration limits. All are boxed and may be null, and toString
 * prints them as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorsAndGroupsDTO {
	public Byte doortype;
	public Long formId;
	public Long id;
	public Integer maxCount;
	public Integer maxDuration;
	public String name;
	/**
	 * The field is spelled Status with a capital S, while its accessors are getStatus and
	 * setStatus; renaming the field means changing both accessors.
	 */
	public Byte Status;
	public Byte type;
	
	public Byte getDoortype() {
		return doortype;
	}
	
	public Long getFormId() {
		return formId;
	}
	
	public Long getId() {
		return id;
	}
	
	public Integer getMaxCount() {
		return maxCount;
	}
	
	public Integer getMaxDuration() {
		return maxDuration;
	}

	public String getName() {
		return name;
	}

	public Byte getStatus() {
		return Status;
	}
	
	public Byte getType() {
		return type;
	}
	
	public void setDoortype(Byte doortype) {
		this.doortype = doortype;
	}
	
	public void setFormId(Long formId) {
		this.formId = formId;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public void setMaxCount(Integer maxCount) {
		this.maxCount = maxCount;
	}
	
	public void setMaxDuration(Integer maxDuration) {
		this.maxDuration = maxDuration;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setStatus(Byte status) {
		this.Status = status;
	}
	
	public void setType(Byte type) {
		this.type = type;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
