/*
 * Carries the input for updating a recognition result view: its id, a name, a server id, a remind
 * flag, door ids to add and relation ids to delete. The getters and setters read or assign the
 * public fields without checks, and toString uses StringHelper.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class UpdateRecognitionResultViewCommand {
	/**
	 * NotNull takes effect only when a Bean Validation validator checks this object, and the other
	 * fields carry no constraint, so they may be null.
	 */
	@NotNull
	public Long id;
	public String name;
	public Long serverId;
	public Byte isRemind;
	public List<Long> addDoorIds;
	public List<Long> deleteRelIds;

	public List<Long> getAddDoorIds() {
		return addDoorIds;
	}

	public List<Long> getDeleteRelIds() {
		return deleteRelIds;
	}

	public Long getId() {
		return id;
	}

	public Byte getIsRemind() {
		return isRemind;
	}

	public String getName() {
		return name;
	}

	public Long getServerId() {
		return serverId;
	}

	public void setAddDoorIds(List<Long> addDoorIds) {
		this.addDoorIds = addDoorIds;
	}

	public void setDeleteRelIds(List<Long> deleteRelIds) {
		this.deleteRelIds = deleteRelIds;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsRemind(Byte isRemind) {
		this.isRemind = isRemind;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
