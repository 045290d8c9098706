/*
 * Describes one door-open event: a record id, type and pass status bytes, a serial number, a door
 * number, an in/out status, a card number, a numeric time, the controller's current time as text,
 * and a reason. It is Serializable and prints as JSON via StringHelper. Instances come either from
 * the empty constructor plus setters, or from the ten-argument constructor, which fills every
 * field except controllerCurrentTime.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.io.Serializable;
import com.taltevo.rest.aclink.CardType;

public class DoorOpenRecordDTO implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it makes earlier serialized instances fail
	 * to deserialize with InvalidClassException.
	 */
	public static final long serialVersionUID = -4380114263826643146L;

	public Long id;
	public Byte type;
	public Byte passStatus;
	public Integer sn;

	public Byte doorNo;
	public Byte inOutStatus;

	public Long cardNo;
	
	public Long time;
	public String controllerCurrentTime;
	
	public String reason;

	/**
	 * Leaves every field null so that setters can fill them.
	 */
	public DoorOpenRecordDTO() {
	}

	/**
	 * After this constructor, controllerCurrentTime stays null until setControllerCurrentTime is
	 * called.
	 */
	public DoorOpenRecordDTO(Long id, Byte type, Byte passStatus, Integer sn, Byte doorNo, Byte inOutStatus, Long cardNo, CardType cardType, Long time, String reason) {
		this.id = id;
		this.type = type;
		this.passStatus = passStatus;
		this.sn = sn;
		this.doorNo = doorNo;
		this.inOutStatus = inOutStatus;
		this.cardNo = cardNo;
		this.time = time;
		this.reason = reason;
	}

    public Long getCardNo() {
		return cardNo;
	}
	
	public String getControllerCurrentTime() {
		return controllerCurrentTime;
	}

	public Byte getDoorNo() {
		return doorNo;
	}
	public Long getId() {
		return id;
	}
	public Byte getInOutStatus() {
		return inOutStatus;
	}
	public Byte getPassStatus() {
		return passStatus;
	}
	public String getReason() {
		return reason;
	}
	public Integer getSn() {
		return sn;
	}
	public Long getTime() {
		return time;
	}
	public Byte getType() {
		return type;
	}
	public void setCardNo(Long cardNo) {
		this.cardNo = cardNo;
	}
	public void setControllerCurrentTime(String controllerCurrentTime) {
		this.controllerCurrentTime = controllerCurrentTime;
	}
	public void setDoorNo(Byte doorNo) {
		this.doorNo = doorNo;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setInOutStatus(Byte inOutStatus) {
		this.inOutStatus = inOutStatus;
	}
	public void setPassStatus(Byte passStatus) {
		this.passStatus = passStatus;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setSn(Integer sn) {
		this.sn = sn;
	}
	public void setTime(Long time) {
		this.time = time;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
