/*
 * Transfer object for a single check item: its numeric and string identifiers, name and content
 * text, classification and state bytes, an editable flag and last update time. Every field is a
 * nullable wrapper or object. toString renders the item as JSON through StringHelper.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class PatrolCheckItemDTO {
	
	public Long id;

	/**
	 * A separate String identifier kept alongside the numeric id. The two are set independently,
	 * and nothing here keeps them consistent.
	 */
	public String itemStringId;
	
    public String name;

    public String context;

    public Byte serviceType;

    public Byte status;

    /**
     * A Byte, so null is a possible value distinct from any numeric code.
     */
    public Byte editable;

    /**
     * java.sql.Timestamp keeps fractional seconds down to nanoseconds, which a java.util.Date
     * alone does not.
     */
    public Timestamp updateTime;

	public String getContext() {
		return context;
	}

	public Byte getEditable() {
		return editable;
	}

	public Long getId() {
		return id;
	}

	public String getItemStringId() {
		return itemStringId;
	}

	public String getName() {
		return name;
	}

	public Byte getServiceType() {
		return serviceType;
	}

	public Byte getStatus() {
		return status;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setEditable(Byte editable) {
		this.editable = editable;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setItemStringId(String itemStringId) {
		this.itemStringId = itemStringId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setServiceType(Byte serviceType) {
		this.serviceType = serviceType;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}
	
	/**
	 * JSON output lets a logged item show its field values.
	 */
	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}

}
