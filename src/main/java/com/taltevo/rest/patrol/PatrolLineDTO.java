/*
 * Describes a patrol line: its identifiers and name, a weight, ordering and GPS-upload flags, a
 * time limit given as an amount plus a unit byte, status, service type, editable flag, update time
 * and its list of patrol points. All fields are nullable wrapper or object types. toString renders
 * the line as JSON through StringHelper.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class PatrolLineDTO {
	public Long id;

    public String name;
    
    public String lineStringId;

    /**
     * A Byte, so any weight must fit in -128 to 127. A weight of 200, for example, cannot be
     * stored.
     */
    public Byte weight;

    public Byte isOrder;

    public Byte isUploadGps;

    /**
     * limitTime is only an amount. Its meaning comes from limitTimeUnit, so the two are read and
     * set as a pair: 30 on its own does not say which unit applies.
     */
    public Integer limitTime;

    public Byte limitTimeUnit;

    public Byte status;
    
    public Byte serviceType;
    
    public Byte editable;
    
    public Timestamp updateTime;
    
    @ItemType(PatrolPointDTO.class)
    public List<PatrolPointDTO> patrolPointDTO;

	public Byte getEditable() {
		return editable;
	}

	public Long getId() {
		return id;
	}

	public Byte getIsOrder() {
		return isOrder;
	}

	public Byte getIsUploadGps() {
		return isUploadGps;
	}

	public Integer getLimitTime() {
		return limitTime;
	}

	public Byte getLimitTimeUnit() {
		return limitTimeUnit;
	}

	public String getLineStringId() {
		return lineStringId;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it appear in this DTO.
	 */
	public List<PatrolPointDTO> getPatrolPointDTO() {
		return patrolPointDTO;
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

	public void setEditable(Byte editable) {
		this.editable = editable;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsOrder(Byte isOrder) {
		this.isOrder = isOrder;
	}

	public void setIsUploadGps(Byte isUploadGps) {
		this.isUploadGps = isUploadGps;
	}

	public void setLimitTime(Integer limitTime) {
		this.limitTime = limitTime;
	}

	public void setLimitTimeUnit(Byte limitTimeUnit) {
		this.limitTimeUnit = limitTimeUnit;
	}

	public void setLineStringId(String lineStringId) {
		this.lineStringId = lineStringId;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Stores the caller's list without copying, so later changes to that list show up here.
	 */
	public void setPatrolPointDTO(List<PatrolPointDTO> patrolPointDTO) {
		this.patrolPointDTO = patrolPointDTO;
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

	/**
	 * JSON output includes the line's fields, which makes a logged line readable instead of
	 * showing an object hash.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
	
    
}
