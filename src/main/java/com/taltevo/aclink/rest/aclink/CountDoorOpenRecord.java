/*
 * Holds one door's opening counts: the door's id, name and MAC address, plus one Long total for
 * each way of opening. Besides the plain getters and setters, get and set map a total's field name
 * onto the matching accessor, so callers can read or write counters by name. The three identifying
 * fields cannot be reached through get or set. toString renders the whole record as JSON through
 * StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class CountDoorOpenRecord {
	public Long doorId;
	public String doorName;
	public String macAddress;
	/**
	 * Every total is a boxed Long, so it stays null until it is set, and any caller that adds to a
	 * total has to handle that null.
	 */
	public Long openTotal;
	public Long tempOpenTotal;
	public Long permOpenTotal;
	public Long permAuthTotal;
	public Long bluetoothTotal;
	public Long qrTotal;
	public Long remoteTotal;
	public Long faceTotal;
	public Long buttonTotal;
	public Long codeTotal;
	public String getDoorName() {
		return doorName;
	}
	public void setDoorName(String doorName) {
		this.doorName = doorName;
	}
	public Long getDoorId() {
		return doorId;
	}
	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}
	public String getMacAddress() {
		return macAddress;
	}
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
	public Long getOpenTotal() {
		return openTotal;
	}
	public void setOpenTotal(Long openTotal) {
		this.openTotal = openTotal;
	}
	public Long getTempOpenTotal() {
		return tempOpenTotal;
	}
	public void setTempOpenTotal(Long tempOpenTotal) {
		this.tempOpenTotal = tempOpenTotal;
	}
	public Long getPermOpenTotal() {
		return permOpenTotal;
	}
	public void setPermOpenTotal(Long permOpenTotal) {
		this.permOpenTotal = permOpenTotal;
	}
	public Long getPermAuthTotal() {
		return permAuthTotal;
	}
	public void setPermAuthTotal(Long permAuthTotal) {
		this.permAuthTotal = permAuthTotal;
	}
	public Long getBluetoothTotal() {
		return bluetoothTotal;
	}
	public void setBluetoothTotal(Long bluetoothTotal) {
		this.bluetoothTotal = bluetoothTotal;
	}
	public Long getQrTotal() {
		return qrTotal;
	}
	public void setQrTotal(Long qrTotal) {
		this.qrTotal = qrTotal;
	}
	public Long getRemoteTotal() {
		return remoteTotal;
	}
	public void setRemoteTotal(Long remoteTotal) {
		this.remoteTotal = remoteTotal;
	}
	public Long getFaceTotal() {
		return faceTotal;
	}
	public void setFaceTotal(Long faceTotal) {
		this.faceTotal = faceTotal;
	}
	public Long getButtonTotal() {
		return buttonTotal;
	}
	public void setButtonTotal(Long buttonTotal) {
		this.buttonTotal = buttonTotal;
	}
	public Long getCodeTotal() {
		return codeTotal;
	}
	public void setCodeTotal(Long codeTotal) {
		this.codeTotal = codeTotal;
	}
	/**
	 * Returns the total whose field name matches key exactly, so get("qrTotal") returns qrTotal.
	 * Any other key returns null, including "doorId" or "doorName", so a null result means either
	 * an unknown key or an unset total. A null key throws NullPointerException from the string
	 * switch.
	 */
	public Long get(String key) {
		switch(key) {
		case "openTotal":
			return getOpenTotal();
		case "tempOpenTotal":
			return getTempOpenTotal();
		case "permOpenTotal":
			return getPermOpenTotal();
		case "permAuthTotal":
			return getPermAuthTotal();
		case "bluetoothTotal":
			return getBluetoothTotal();
		case "qrTotal":
			return getQrTotal();
		case "remoteTotal":
			return getRemoteTotal();
		case "faceTotal":
			return getFaceTotal();
		case "buttonTotal":
			return getButtonTotal();
		case "codeTotal":
			return getCodeTotal();
		default:
			return null;
		}
	}
	/**
	 * Writes val into the total named by key, using the same ten names as get. An unrecognised key
	 * changes nothing and raises no error. A null key throws NullPointerException, and a null val
	 * clears that total.
	 */
	public void set(String key, Long val) {

		switch(key) {
		case "openTotal":
			setOpenTotal(val);
			return;
		case "tempOpenTotal":
			setTempOpenTotal(val);
			return;
		case "permOpenTotal":
			setPermOpenTotal(val);
			return;
		case "permAuthTotal":
			setPermAuthTotal(val);
			return;
		case "bluetoothTotal":
			setBluetoothTotal(val);
			return;
		case "qrTotal":
			setQrTotal(val);
			return;
		case "remoteTotal":
			setRemoteTotal(val);
			return;
		case "faceTotal":
			setFaceTotal(val);
			return;
		case "buttonTotal":
			setButtonTotal(val);
			return;
		case "codeTotal":
			setCodeTotal(val);
			return;
		}
		return;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
