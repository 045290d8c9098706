package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Command with a door id and a right-type byte, used to query door authorization statistics. Both
 * fields are nullable and unchecked, and toString prints them as JSON.
 */
public class QryDoorAuthStatisticsCommand {

	public Long doorId;
	/**
	 * The field name starts with a capital R, while the accessors are named getRightType and
	 * setRightType.
	 */
	public Byte RightType;
	
	public QryDoorAuthStatisticsCommand() {
		
	}
	
	public Long getDoorId() {
		return doorId;
	}

	public Byte getRightType() {
		return RightType;
	}

	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}

	public void setRightType(Byte rightType) {
		// The parameter rightType and the field RightType are distinct names, so this assignment
		// reaches the field without needing this.
		RightType = rightType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
