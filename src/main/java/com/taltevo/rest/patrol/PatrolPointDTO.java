/*
 * Carries one patrol point as a flat bean: its identifiers, name and text, QR data, ordering and
 * weight, status flags and the list of check items at that point. The public fields and the
 * getters and setters share the same state, and toString passes the object to StringHelper for a
 * JSON form.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class PatrolPointDTO {
	public Long id;
	
	public String pointStringId;
	
	public String name;
	
	/**
	 * Unlike the Timestamp times in PatrolPlanDTO, this end time is a Long, so moving a value
	 * between the two needs an explicit conversion.
	 */
	public Long endTime;
	
	public Byte isPhotograph;
	
	public Byte status;
	
	public Timestamp updateTime;
	
	public String description;
	
	public Byte editable;
	
	/**
	 * order and weight are Byte, so each holds -128 to 127 or null for unset; nothing here
	 * validates them.
	 */
	public Byte order;
	
	public Byte weight;
	
	/**
	 * qrcode and qrcodeUrl are separate strings; nothing here derives one from the other.
	 */
	public String qrcode;
	
	public String qrcodeUrl;
	
    public String address;
    
	public Byte result;
	
	public Byte serviceType;
	
	/**
	 * The annotation names the check item element type; the getter returns this list itself, not a
	 * copy.
	 */
	@ItemType(PatrolCheckItemDTO.class)
	public List<PatrolCheckItemDTO> patrolCheckItemDTOs;
	

	public String getAddress() {
		return address;
	}

	public String getDescription() {
		return description;
	}

	public Byte getEditable() {
		return editable;
	}

	public Long getEndTime() {
		return endTime;
	}

	public Long getId() {
		return id;
	}

	public Byte getIsPhotograph() {
		return isPhotograph;
	}

	public String getName() {
		return name;
	}

	public Byte getOrder() {
		return order;
	}

	public List<PatrolCheckItemDTO> getPatrolCheckItemDTOs() {
		return patrolCheckItemDTOs;
	}

	public String getPointStringId() {
		return pointStringId;
	}

	public String getQrcode() {
		return qrcode;
	}

	public String getQrcodeUrl() {
		return qrcodeUrl;
	}

	public Byte getResult() {
		return result;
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

	public Byte getWeight() {
		return weight;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEditable(Byte editable) {
		this.editable = editable;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsPhotograph(Byte isPhotograph) {
		this.isPhotograph = isPhotograph;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder(Byte order) {
		this.order = order;
	}

	public void setPatrolCheckItemDTOs(List<PatrolCheckItemDTO> patrolCheckItemDTOs) {
		this.patrolCheckItemDTOs = patrolCheckItemDTOs;
	}

	public void setPointStringId(String pointStringId) {
		this.pointStringId = pointStringId;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public void setQrcodeUrl(String qrcodeUrl) {
		this.qrcodeUrl = qrcodeUrl;
	}

	public void setResult(Byte result) {
		this.result = result;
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

	public void setWeight(Byte weight) {
		this.weight = weight;
	}
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
