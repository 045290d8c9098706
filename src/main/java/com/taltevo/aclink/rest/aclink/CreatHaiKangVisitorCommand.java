/*
 * Carries the details for creating a visitor: name, owner type and id, phone, gender, visit
 * purpose and a visit time window, with plain accessors and a JSON toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class CreatHaiKangVisitorCommand {

	public  String  userName;

	/**
	 * ownerType is a Byte and ownerId a Long, the same owner pair used by other commands in this
	 * package. No field in this class has a validation constraint, so any of them may be null.
	 */
	public   Byte     ownerType;

	public   Long     ownerId;

	public   String  phone;

	public   Integer  gender;

	public   String  visitPurpose;

	/**
	 * startTime and endTime are Strings, unlike the Long times in CountDoorOpenRecordsCommand.
	 * Nothing in this class parses or checks them, so their format rests entirely on the caller
	 * and the receiver.
	 */
	public   String  startTime;

	public   String   endTime;

	public String getUserName() {
		return userName;
	}

	public Byte getOwnerType() {
		return ownerType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getPhone() {
		return phone;
	}

	public Integer getGender() {
		return gender;
	}

	public String getVisitPurpose() {
		return visitPurpose;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public void setVisitPurpose(String visitPurpose) {
		this.visitPurpose = visitPurpose;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
