/*
 * Records what happened at one patrol point during a patrol: the point's id and name, the outcome
 * code, the location and text, a url, the execution start and end times, and the per-item logs.
 * Public fields and accessors share the same state, and toString goes through StringHelper.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PatrolPointLogDTO {
	public String name;
	
	/**
	 * Links the log to a point by numeric id only; the name is held separately and is not looked
	 * up here.
	 */
	public Long pointId;
	/**
	* @see com.taltevo.rest.patrol.PatrolPointLogResult;
	 */
	public Byte result;
	
	public String address;
	
	public String description;
	
	public String url;
	
	/**
	 * Start and end are Long values, either of which may be null, with no check here that the
	 * start comes before the end.
	 */
	public Long executeStartTime;
	
	public Long executeEndTime;
	
	@ItemType(PatrolItemLogDTO.class)
	public List<PatrolItemLogDTO> patrolItemLogDTOs;

	
	
	
	public String getAddress() {
		return address;
	}

	public String getDescription() {
		return description;
	}

	public Long getExecuteEndTime() {
		return executeEndTime;
	}

	public Long getExecuteStartTime() {
		return executeStartTime;
	}

	public String getName() {
		return name;
	}

	public List<PatrolItemLogDTO> getPatrolItemLogDTOs() {
		return patrolItemLogDTOs;
	}

	public Long getPointId() {
		return pointId;
	}

	public Byte getResult() {
		return result;
	}

	public String getUrl() {
		return url;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExecuteEndTime(Long executeEndTime) {
		this.executeEndTime = executeEndTime;
	}

	public void setExecuteStartTime(Long executeStartTime) {
		this.executeStartTime = executeStartTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPatrolItemLogDTOs(List<PatrolItemLogDTO> patrolItemLogDTOs) {
		this.patrolItemLogDTOs = patrolItemLogDTOs;
	}

	public void setPointId(Long pointId) {
		this.pointId = pointId;
	}

	public void setResult(Byte result) {
		this.result = result;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
