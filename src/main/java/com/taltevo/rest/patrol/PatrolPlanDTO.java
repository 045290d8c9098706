/*
 * Carries one patrol plan as a flat bean: its identity, the line it runs on, its time window, its
 * repeat rule, and the people and groups attached in three roles. Every field is public and also
 * has a getter and setter, so both paths read and write the same state. Nested data sits in a
 * PatrolRepeatSettingDTO and in group and user lists, and toString hands the whole object to
 * StringHelper for a JSON rendering.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class PatrolPlanDTO {
	public Long id;
	
	/**
	 * A separate string identifier held beside the numeric id; neither is derived from the other
	 * here.
	 */
	public String planStringId;
	
	/**
	 * lineId and lineName are set independently, so nothing here keeps the name in step with the
	 * id.
	 */
	public Long lineId;
	
	public String lineName;
	
	public String name;
	
	public Byte editable;
	
	public Byte photographRate;
	
	/**
	 * A raw byte code with no enum bound to it in this class; null is allowed and nothing here
	 * checks the value.
	 */
	public Byte status;
	
	/**
	 * startTime and endTime are independent Timestamps; this class enforces no ordering between
	 * them.
	 */
	public Timestamp startTime;
	
	public Timestamp endTime;
	
	public Integer advanceTriggerTime;
	
	public PatrolRepeatSettingDTO repeatSetting;
	
	public Timestamp updateTime;
	
	public Byte serviceType;

	/**
	 * The three group lists share one element type, so the field a group is placed in is the only
	 * thing here that separates executor, assignment and reviewer groups; the same holds for the
	 * three user lists below.
	 */
	@ItemType(PatrolPlanExecutorGroupDTO.class)
	public List<PatrolPlanExecutorGroupDTO> executorGroups;
	@ItemType(PatrolPlanExecutorGroupDTO.class)
    public List<PatrolPlanExecutorGroupDTO> assignGroups;
	@ItemType(PatrolPlanExecutorGroupDTO.class)
    public List<PatrolPlanExecutorGroupDTO> reviewerGroups;
	@ItemType(PatrolPlanUserDTO.class)
    public List<PatrolPlanUserDTO> executors;
	@ItemType(PatrolPlanUserDTO.class)
    public List<PatrolPlanUserDTO> assigners;
	@ItemType(PatrolPlanUserDTO.class)
    public List<PatrolPlanUserDTO> reviewers;
	
	

	/**
	 * Getters return the stored list and object references as they are, so changes made through a
	 * returned list show up in this DTO.
	 */
	public Integer getAdvanceTriggerTime() {
		return advanceTriggerTime;
	}

	public List<PatrolPlanExecutorGroupDTO> getAssignGroups() {
		return assignGroups;
	}

	public List<PatrolPlanUserDTO> getAssigners() {
		return assigners;
	}

	public Byte getEditable() {
		return editable;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public List<PatrolPlanExecutorGroupDTO> getExecutorGroups() {
		return executorGroups;
	}

	public List<PatrolPlanUserDTO> getExecutors() {
		return executors;
	}

	public Long getId() {
		return id;
	}

	public Long getLineId() {
		return lineId;
	}

	public String getLineName() {
		return lineName;
	}

	public String getName() {
		return name;
	}

	public Byte getPhotographRate() {
		return photographRate;
	}

	public String getPlanStringId() {
		return planStringId;
	}

	public PatrolRepeatSettingDTO getRepeatSetting() {
		return repeatSetting;
	}

	public List<PatrolPlanExecutorGroupDTO> getReviewerGroups() {
		return reviewerGroups;
	}

	public List<PatrolPlanUserDTO> getReviewers() {
		return reviewers;
	}

	public Byte getServiceType() {
		return serviceType;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public Byte getStatus() {
		return status;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public void setAdvanceTriggerTime(Integer advanceTriggerTime) {
		this.advanceTriggerTime = advanceTriggerTime;
	}

	public void setAssignGroups(List<PatrolPlanExecutorGroupDTO> assignGroups) {
		this.assignGroups = assignGroups;
	}

	public void setAssigners(List<PatrolPlanUserDTO> assigners) {
		this.assigners = assigners;
	}

	public void setEditable(Byte editable) {
		this.editable = editable;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public void setExecutorGroups(List<PatrolPlanExecutorGroupDTO> executorGroups) {
		this.executorGroups = executorGroups;
	}

	public void setExecutors(List<PatrolPlanUserDTO> executors) {
		this.executors = executors;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLineId(Long lineId) {
		this.lineId = lineId;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhotographRate(Byte photographRate) {
		this.photographRate = photographRate;
	}

	public void setPlanStringId(String planStringId) {
		this.planStringId = planStringId;
	}

	public void setRepeatSetting(PatrolRepeatSettingDTO repeatSetting) {
		this.repeatSetting = repeatSetting;
	}

	public void setReviewerGroups(List<PatrolPlanExecutorGroupDTO> reviewerGroups) {
		this.reviewerGroups = reviewerGroups;
	}

	public void setReviewers(List<PatrolPlanUserDTO> reviewers) {
		this.reviewers = reviewers;
	}

	public void setServiceType(Byte serviceType) {
		this.serviceType = serviceType;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
