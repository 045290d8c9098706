/*
 * Per-key data object holding an id, display name, door type, hardware id, a macCopy string,
 * enableAmount, maxAuthCount and maxAuthDay values, an authInfo map and a list of extra actions.
 * Every field is public and is either boxed or a reference, so each one defaults to null. The
 * setters store the given object without copying it, and toString passes the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.HashMap;
import java.util.List;

public class KeyAccessInfoLiteDTO  {

	public Long id;

	public String displayName;

	public Byte doorType;

	public Byte enableAmount;

	/**
	 * Declared as HashMap rather than Map, so the setter only takes a HashMap or a subclass of it;
	 * another Map type, such as a TreeMap, will not compile here.
	 */
	public HashMap<String,String> authInfo;

	public String hardwareId;

	public String macCopy;

	/**
	 * A null here is not 0, so a caller that unboxes maxAuthCount or maxAuthDay must check it
	 * first or risk a NullPointerException.
	 */
	public Integer maxAuthCount;

	public Integer maxAuthDay;

	public List<AclinkKeyExtraActionsDTO> extraActions;

	public KeyAccessInfoLiteDTO() {
	}

	public HashMap<String,String> getAuthInfo() {
		return this.authInfo;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public Byte getDoorType() {
		return this.doorType;
	}

	public Byte getEnableAmount() {
		return this.enableAmount;
	}

	public List<AclinkKeyExtraActionsDTO> getExtraActions() {
		return this.extraActions;
	}

	public String getHardwareId() {
		return this.hardwareId;
	}

	public Long getId() {
		return this.id;
	}

	public String getMacCopy() {
		return this.macCopy;
	}

	public Integer getMaxAuthCount() {
		return this.maxAuthCount;
	}

	public Integer getMaxAuthDay() {
		return this.maxAuthDay;
	}

	public void setAuthInfo(HashMap<String,String> authInfo) {
		this.authInfo = authInfo;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDoorType(Byte doorType) {
		this.doorType = doorType;
	}

	public void setEnableAmount(Byte enableAmount) {
		this.enableAmount = enableAmount;
	}

	public void setExtraActions(List<AclinkKeyExtraActionsDTO> extraActions) {
		this.extraActions = extraActions;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMacCopy(String macCopy) {
		this.macCopy = macCopy;
	}

	public void setMaxAuthCount(Integer maxAuthCount) {
		this.maxAuthCount = maxAuthCount;
	}

	public void setMaxAuthDay(Integer maxAuthDay) {
		this.maxAuthDay = maxAuthDay;
	}

	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
