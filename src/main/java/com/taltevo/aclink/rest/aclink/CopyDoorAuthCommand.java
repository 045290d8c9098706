/*
 * Request to copy the authorizations of one door onto a list of target doors; toString renders it
 * as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CopyDoorAuthCommand {

	@NotNull
	public Long doorId;
	
	@ItemType(Long.class)
	@NotNull
	public List<Long> targetDoorIds;
	
	public Byte isInValid;
	
	public Long getDoorId() {
		return doorId;
	}

	public Byte getIsInValid() {
		return isInValid;
	}

	public List<Long> getTargetDoorIds() {
		return targetDoorIds;
	}

	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}

	public void setIsInValid(Byte isInValid) {
		this.isInValid = isInValid;
	}

	public void setTargetDoorIds(List<Long> targetDoorIds) {
		this.targetDoorIds = targetDoorIds;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
